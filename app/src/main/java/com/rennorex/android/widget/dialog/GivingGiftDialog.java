/*
 * A bottom dialog showing a grid of gifts whose names come from the gift_list string array, one
 * cell per entry. Tapping a cell flips that cell's text colour between orange and white. The
 * per-position state lives in the isClick array, which is read before and updated after each
 * colour change.
 */
package com.rennorex.android.widget.dialog;

import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.GiftContentAdapter;
import com.rennorex.android.base.BaseDialogFragment;

public class GivingGiftDialog extends BaseDialogFragment {

    private int mCurrentPostion = 0;

    /**
     * One flag per grid cell, by position (true until tapped). It flips on each tap of that cell,
     * so each gift turns orange when chosen and white when tapped again.
     */
    private SparseBooleanArray isClick = new SparseBooleanArray();

    @BindView(R.id.gv_gift_content)
    GridView mGvGiftContent;
    @BindView(R.id.iv_haha_coin)
    ImageView mIvHahaCoin;
    @BindView(R.id.button)
    Button mButton;

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A light dim of 0.2 keeps the content behind the dialog visible.
        lp.dimAmount = 0.2f;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_giving_gift;
    }

    private GiftContentAdapter mGiftContentAdapter;
    @Override
    protected void initData() {
        String[] giftList = getResources().getStringArray(R.array.gift_list);
      // The adapter is given the whole array, so the grid has as many cells as gift_list has
      // entries.
      mGiftContentAdapter = new GiftContentAdapter(giftList);
        mGvGiftContent.setAdapter(mGiftContentAdapter);
    }

    @Override
    protected void initListener() {


        mGvGiftContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The colour comes from the flag before it is flipped. The first tap on position 3
                // reads the default true, paints orange and stores false. The second tap reads
                // false, paints white and stores true.
                TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
                tv_tab.setTextColor(
                        isClick.get(position, true) ? getResources().getColor(R.color.text_orange) : getResources().getColor(R.color.color_while));
                isClick.put(position, !isClick.get(position, true));

            }
        });


    }

    @Override
    protected void onClick(View view, int id) {

    }
}
