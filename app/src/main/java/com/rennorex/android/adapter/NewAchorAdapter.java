/*
 * Shows a list of anchors, each row with an avatar, a name and a watcher count, by giving
 * BaseRvAdapter a layout, a holder factory and the backing list. The holder receives the whole
 * list plus a position and picks its own element. The list reference is shared: setData swaps in
 * the caller's list without redrawing, and setRefresh clears whatever list is current and redraws.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewAchorAdapter extends BaseRvAdapter<List<NewlyPlayInfoBean.ResultBean>> {


    /**
     * Public and non-null at start, so getItemCount and setRefresh work before any setData call.
     */
    public List<NewlyPlayInfoBean.ResultBean> mResultList = new ArrayList<>();

    @Override
    public int getItemCount() {

        // A null list, possible after setData(null), counts as zero rows.
        return mResultList==null?0:mResultList.size();
    }

    @Override
    public BaseViewHolder<List<NewlyPlayInfoBean.ResultBean>> getViewHolder(View view) {
        return new NewlyAchorHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_neightboring_achor;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mResultList);
    }

    @Override
    public List<NewlyPlayInfoBean.ResultBean> getData() {
        return mResultList;
    }

    @Override
    public void setData(List<NewlyPlayInfoBean.ResultBean> been) {
       // Keeps the caller's list object itself, so changes by the caller, or the clear in
       // setRefresh, act on that same list; no redraw is requested here.
       mResultList=been;
    }

    public void setRefresh(){
        mResultList.clear();
        notifyDataSetChanged();
    }

    public class NewlyAchorHolder extends BaseViewHolder<List<NewlyPlayInfoBean.ResultBean>>{

        @BindView(R.id.ci_head)
        CircleImageView mCiHead;
        @BindView(R.id.tv_anchor_name)
        TextView mTvAnchorName;
        @BindView(R.id.tv_watch_number)
        TextView mTvWatchNumber;
        private Context mContext;
        private Random mRandom;

        public NewlyAchorHolder(View itemView) {
            super(itemView);
            // The context is taken once from the row view and reused in bind for image loading and
            // resource access.
            mContext = itemView.getContext();
            mRandom = new Random();
        }
        /**
         * 具体的绑定
         *
         * @param been
         * @param position
         */
        @Override
        protected void bind(List<NewlyPlayInfoBean.ResultBean> been, int position) {
            if(been!=null){
                // The holder gets the full list, so its element is looked up by the adapter
                // position.
                NewlyPlayInfoBean.ResultBean resultBean = been.get(position);
                if(resultBean!=null){

                    final String head = resultBean.getUserHead();
                    String nickName = resultBean.getAnchorName();
                    // The watcher count passes through UiUtils.int2String before a fixed text
                    // suffix is appended.
                    mTvWatchNumber.setText(UiUtils.int2String(resultBean.getLookedNumberOn())+"人正在观看");
                    mTvAnchorName.setText(nickName);
                    // Only the empty string selects the bundled default avatar; any other value,
                    // null included, is handed to Helper.glideBitmap.
                    if(!"".equals(head)){
                        Helper.glideBitmap(mContext,mCiHead,head);
                    }else{
                        mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
                    }
                    // nextInt(3) yields 0, 1 or 2, and each value maps below to one border color,
                    // so the ring color is chosen anew on every bind and can change when a row is
                    // recycled or redrawn.
                    int colorIndex = mRandom.nextInt(3);
                    mCiHead.setBorderColor(UiUtils.getColor(R.color.grass_green));

                    switch (colorIndex){
                        case 0:
                            mCiHead.setBorderColor(UiUtils.getColor(R.color.grass_green));
                            break;
                        case 1:
                            mCiHead.setBorderColor(UiUtils.getColor(R.color.text_orange));
                            break;
                        case 2:
                            mCiHead.setBorderColor(UiUtils.getColor(R.color.tab_live_color));
                            break;
                    }
                }
            }


        }
    }

}
