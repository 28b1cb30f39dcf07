/*
 * Fills the follow list or the fans list on a personal page, one row per user with avatar,
 * nickname and signature. The constructor's type chooses the label shown on every row. Pages are
 * appended to mList with setData, and setRefresh empties it before a reload. Each holder reads its
 * entry by position from that list.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorInfosBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的关注列表（type 1）和粉丝列表（type 2）：头像、昵称、签名，右边标出列表类型。
 */
public class HomeFansAdapter extends BaseRvAdapter<List<AnchorInfosBean.ResultBean.ResultListBean>> {

    /**
     * A value of 1 labels each row with follow_1to0; any other value labels it with fans.
     */
    private final int mType;
    public List<AnchorInfosBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    public HomeFansAdapter(int type) {
        mType = type;
    }

    @Override
    public BaseViewHolder<List<AnchorInfosBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new HomeFansHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_focus;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<AnchorInfosBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<AnchorInfosBean.ResultBean.ResultListBean> list) {
        // Appends after the rows already shown; the list must not be null, because
        // ArrayList.addAll throws on null.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a reload so a fresh first page does not follow stale rows.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    class HomeFansHolder extends BaseViewHolder<List<AnchorInfosBean.ResultBean.ResultListBean>> {
        CircleImageView mCiHead = (CircleImageView) itemView.findViewById(R.id.ci_head);
        TextView mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView mTvSignature = (TextView) itemView.findViewById(R.id.tv_signetrue);
        TextView mTvFollow = (TextView) itemView.findViewById(R.id.tv_follow);

        HomeFansHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(List<AnchorInfosBean.ResultBean.ResultListBean> list, int position) {
            AnchorInfosBean.ResultBean.ResultListBean bean = list.get(position);
            // A null or empty URL uses the default avatar, which also resets a recycled row's
            // image.
            if (bean.getUserHead() != null && !"".equals(bean.getUserHead())) {
                Helper.glideBitmap(mContext, mCiHead, bean.getUserHead());
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            mTvName.setText(bean.getNickname());
            // A null signature is shown as empty text.
            mTvSignature.setText(bean.getSignature() == null ? "" : bean.getSignature());
            // Both branches pass a string resource id, so setText loads the text from resources.
            mTvFollow.setText(mType == 1 ? R.string.follow_1to0 : R.string.fans);
        }
    }
}
