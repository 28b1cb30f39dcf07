/*
 * Shows one live or replay result from a search, taken by position from the result list. The row
 * gets a type label, the anchor's name, the watch count, the title and a cover image, with a
 * bundled image when the cover is empty.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.utils.Helper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchLiveHolder extends BaseViewHolder<List<HomeSearchBean.ResultBean.QdplayInfoVoListBean>> {
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public SearchLiveHolder(View view) {
        super(view);

    }


    @Override
    protected void bind(List<HomeSearchBean.ResultBean.QdplayInfoVoListBean> qdplayInfoVoListBeen, int position) {


        // The entry at position is read once, and its head and type are kept in locals for the
        // checks below.
        HomeSearchBean.ResultBean.QdplayInfoVoListBean listBean = qdplayInfoVoListBeen.get(position);
        String head = listBean.getHeaderApp();
        String type = listBean.getPlayType();

        // "A" means live and any other type means replay. A null type shows no label.
        if (type != null) {
            if ("A".equals(type)) {
                mTvType.setText("直播");
            } else {
                mTvType.setText("回放");
            }
        } else {
            mTvType.setText("");
        }

        mTvName.setText(listBean.getAnchorName());
        // Concatenation turns the watch count into text, whatever its type, before it reaches
        // setText.
        mTvWatchNum.setText("" + listBean.getLookedNumberOn());
        mTvTitle.setText(listBean.getLiveName());

        // Only an empty head uses the bundled image. A null head is passed to Helper.glideBitmap
        // like any other value.
        if (!"".equals(head)) {
            Helper.glideBitmap(mContext, mRivHead, head);
        } else {
            mRivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }

    }
}
