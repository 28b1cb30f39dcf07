/*
 * Shows nearby anchors, each with an avatar, a name and the current viewer count, and colours
 * every avatar border by position from a set of four. setData replaces the held list instead of
 * appending to it. setRefresh clears whatever list is held at the time.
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
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NeighboringAchorAdapter extends BaseRvAdapter<List<NearAnchorBean.ResultBean.ResultListBean>> {
    /**
     * Border colours cycle by position modulo 4: positions 0, 4 and 8 use video_text0, and
     * position 5 uses video_text1.
     */
    private int[] background = {R.color.video_text0, R.color.video_text1, R.color.video_text2, R.color.video_text4};

    public List<NearAnchorBean.ResultBean.ResultListBean> mResultList = new ArrayList<>();

    /**
     * Counts the held list directly, returning 0 when it is null.
     */
    @Override
    public int getItemCount() {
        return (mResultList == null) ? 0 : mResultList.size();
    }

    @Override
    public BaseViewHolder<List<NearAnchorBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new NeighboringAchorHolder(view);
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
    public List<NearAnchorBean.ResultBean.ResultListBean> getData() {
        return mResultList;
    }

    @Override
    public void setData(List<NearAnchorBean.ResultBean.ResultListBean> list) {
        // The caller's list object is kept, not copied. A later setRefresh therefore also empties
        // the caller's list, and changes the caller makes appear after the next notify.
        mResultList = list;
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mResultList.clear();
        notifyDataSetChanged();
    }

    public class NeighboringAchorHolder extends BaseViewHolder<List<NearAnchorBean.ResultBean.ResultListBean>> {
        private Context mContext;

        @BindView(R.id.ci_head)
        CircleImageView mCiHead;
        @BindView(R.id.tv_anchor_name)
        TextView mTvAnchorName;
        @BindView(R.id.tv_watch_number)
        TextView mTvWatchNumber;

        private Random mRandom;

        public NeighboringAchorHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mRandom = new Random();
        }

        @Override
        protected void bind(List<NearAnchorBean.ResultBean.ResultListBean> list, int position) {
            NearAnchorBean.ResultBean.ResultListBean bean = list.get(position);
            String userHead = bean.getUserHead();
            // An empty URL shows the default avatar. Any other value, null included, goes to
            // Helper.glideBitmap.
            if (!"".equals(userHead)) {
                Helper.glideBitmap(mContext, mCiHead, userHead);
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }

            mTvAnchorName.setText(bean.getAnchorName());
            // int2String formats the viewer count, and the appended text says that many people are
            // watching now.
            mTvWatchNumber.setText(UiUtils.int2String(bean.getLookedNumberOn()) + "人正在观看");
            mCiHead.setBorderColor(UiUtils.getColor(background[position % 4]));
        }
    }


}
