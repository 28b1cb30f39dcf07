/*
 * Fills the nearby anchors list, one row per anchor with avatar, name, level, signature, location
 * and viewer count. mList grows page by page through setData, and setRefresh clears it before a
 * reload. Each holder reads its entry by position from the shared list. Null text fields become
 * empty strings.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近主播列表：头像、主播名、等级、签名、位置、观看人数，分页追加。
 */
public class NearbyAnchorAdapeter extends BaseRvAdapter<List<NearAnchorBean.ResultBean.ResultListBean>> {

    /**
     * Public list that holds every page loaded so far, in the order the pages arrived.
     */
    public List<NearAnchorBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<NearAnchorBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new NearbyAnchorHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_nearby_anchor;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<NearAnchorBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<NearAnchorBean.ResultBean.ResultListBean> list) {
        // Appends after the existing rows; the list must not be null, because ArrayList.addAll
        // throws on null.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clear this before reloading from the first page, or the new results are appended after the
     * old ones.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    class NearbyAnchorHolder extends BaseViewHolder<List<NearAnchorBean.ResultBean.ResultListBean>> {
        CircleImageView mCiHead = (CircleImageView) itemView.findViewById(R.id.ci_head);
        TextView mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView mTvRat = (TextView) itemView.findViewById(R.id.tv_rat);
        TextView mTvIntroduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        TextView mTvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        TextView mTvWatchNumber = (TextView) itemView.findViewById(R.id.tv_watch_number);

        NearbyAnchorHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(List<NearAnchorBean.ResultBean.ResultListBean> list, int position) {
            NearAnchorBean.ResultBean.ResultListBean bean = list.get(position);
            // A null or empty avatar URL falls back to v_default_avatar, so a recycled row does
            // not keep the previous anchor's picture.
            if (bean.getUserHead() != null && !"".equals(bean.getUserHead())) {
                Helper.glideBitmap(mContext, mCiHead, bean.getUserHead());
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            mTvName.setText(bean.getAnchorName());
            // Concatenating with "" turns the value into text; a bare int passed to setText would
            // be read as a string resource id.
            mTvRat.setText(bean.getLevel() + "");
            mTvIntroduce.setText(bean.getSignature() == null ? "" : bean.getSignature());
            // A null location becomes empty text.
            mTvLocation.setText(bean.getPlaySpot() == null ? "" : bean.getPlaySpot());
            // Turned into text the same way as the level, for the same resource-id reason.
            mTvWatchNumber.setText(bean.getLookedNumberOn() + "");
        }
    }
}
