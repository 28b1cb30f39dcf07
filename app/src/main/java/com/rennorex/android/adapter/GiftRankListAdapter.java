/*
 * Fills the gift ranking list, one row per entry. mList grows page by page: setData appends and
 * setRefresh clears it before a reload. Each holder is given the whole list plus a position. From
 * the position it shows the rank text and a medal for the top three. From the entry it shows the
 * avatar (or the default one), nickname and gift count. getSubCount reports the size through
 * CheckUtil.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.RankBaen;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物贡献榜（日榜 / 总榜）：名次、头像、昵称、礼物数，行布局与粉丝贡献榜相同。
 */
public class GiftRankListAdapter extends BaseRvAdapter<List<RankBaen.ResultBean.PagerBean.ResultListBean>> {

    /**
     * Public and appended in order. A row's rank comes only from its index, so the order of
     * appends decides the ranks.
     */
    public List<RankBaen.ResultBean.PagerBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<RankBaen.ResultBean.PagerBean.ResultListBean>> getViewHolder(View view) {
        return new GiftRankHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fans;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<RankBaen.ResultBean.PagerBean.ResultListBean> getData() {
        return mList;
    }

    /**
     * 追加一页，刷新前先调 setRefresh。
     */
    @Override
    public void setData(List<RankBaen.ResultBean.PagerBean.ResultListBean> list) {
        // The list must not be null, because ArrayList.addAll throws on null. Rows are appended
        // after the existing ones, so a second page starts at rank NO.(old size + 1).
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Call this before loading the first page again. Otherwise the new page is appended after the
     * old rows and the ranks keep counting up.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    class GiftRankHolder extends BaseViewHolder<List<RankBaen.ResultBean.PagerBean.ResultListBean>> {
        TextView mTvRankNum = (TextView) itemView.findViewById(R.id.tv_rank_num);
        CircleImageView mCiHead = (CircleImageView) itemView.findViewById(R.id.ci_head);
        TextView mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView mTvContributionNum = (TextView) itemView.findViewById(R.id.tv_contribution_num);
        ImageView mIvRankChampion = (ImageView) itemView.findViewById(R.id.iv_rank_champion);

        GiftRankHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(List<RankBaen.ResultBean.PagerBean.ResultListBean> list, int position) {
            RankBaen.ResultBean.PagerBean.ResultListBean bean = list.get(position);
            // A null or empty avatar URL falls back to the bundled v_default_avatar, so a recycled
            // row never keeps the previous user's picture.
            if (bean.getUserHead() != null && !"".equals(bean.getUserHead())) {
                Helper.glideBitmap(mContext, mCiHead, bean.getUserHead());
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            // Rank is position plus one: position 0 shows "NO.1".
            mTvRankNum.setText("NO." + (position + 1));
            mTvName.setText(bean.getNickName());
            mTvContributionNum.setText(String.valueOf(bean.getCount()));
            // 前三名显示奖牌
            mIvRankChampion.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
            // The image is set only for the top three. Other rows hide the medal view with GONE,
            // so a recycled row's old medal image is never visible.
            if (position < 3) {
                mIvRankChampion.setImageResource(position == 0 ? R.mipmap.champion : position == 1 ? R.mipmap.second_place : R.mipmap.third);
            }
        }
    }
}
