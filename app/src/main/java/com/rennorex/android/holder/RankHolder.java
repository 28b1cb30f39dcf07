/*
 * Fills one card of the live ranking list from the entry at the given position. bind reads the
 * entry's play info, statistics and anchor parts. It shows the anchor's avatar, level and name,
 * the cover image, the watch count and a location. It then gives the card one of three background
 * shapes, picked at random on each bind, so a card's color can change whenever it is bound again.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.RankLiveBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Random;

public class RankHolder extends BaseViewHolder<List<RankLiveBean.ResultBean.ResultListBean>> {

    @BindView(R.id.rl_rank)
    RelativeLayout mRlRank;
    @BindView(R.id.all_rank)
    AutoLinearLayout allRank;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_watch_num)
    TextView mWacthNum;
    @BindView(R.id.rb_vip)
    RatingBar mRbVip;
    @BindView(R.id.tv_anchor_name)
    TextView mTvAnchorName;
    @BindView(R.id.tv_anchor_location)
    TextView mTvAnchorLocation;
    @BindView(R.id.item_bg)
    AutoRelativeLayout mItemBg;
    @BindView(R.id.ci_icon2)
    CircleImageView mCiIcon2;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    /**
     * One generator per holder, made once in the constructor and reused for every bind.
     */
    private final Random mRandom;

    public RankHolder(View itemView) {
        super(itemView);
        //自动布局
        AutoUtils.auto(itemView);
        mRandom = new Random();


    }

    @Override
    protected void bind(List<RankLiveBean.ResultBean.ResultListBean> resultListBeen, int position) {
        // The three parts are read from the same entry, and bind relies on each being present when
        // it reads fields from it below.
        RankLiveBean.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBeen.get(position).getPlayInfo();
        RankLiveBean.ResultBean.ResultListBean.StaticsBean statics = resultListBeen.get(position).getStatics();
        RankLiveBean.ResultBean.ResultListBean.AnchorBean anchor = resultListBeen.get(position).getAnchor();
        //显示用户头像,没有则默认头像
        if (!"".equals(anchor.getMemHeader())) {
            Helper.glideBitmap(mContext, mCiIcon2, anchor.getMemHeader());
        } else {
            mCiIcon2.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        // Concatenation turns the level into text, whatever type it has, before it reaches
        // setText.
        tvRat.setText("" + anchor.getLevel());
        mTvAnchorName.setText(anchor.getMemName());
        //显示直播的封面,没有则显示默认封面
        if (!"".equals(playInfo.getHeaderApp())) {
            // The cover is loaded with Glide directly, while the avatar above goes through
            // Helper.glideBitmap.
            Glide.with(mContext).load(playInfo.getHeaderApp()).into(mRivHead);
        } else {
            mRivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        mWacthNum.setText("" + statics.getWatchNums());
        // Both a null and an empty location show a fixed fallback text; any other value is shown
        // as it is.
        mTvAnchorLocation.setText(playInfo.getPlaySpot() == null || "".equals(playInfo.getPlaySpot()) ? "火星" : "" + playInfo.getPlaySpot());

        // nextInt(3) returns 0, 1 or 2, and each has a case, so every bind sets one of the three
        // backgrounds.
        int indexOfColor = mRandom.nextInt(3);
        switch (indexOfColor) {
            case 0:
                mItemBg.setBackground(UiUtils.getDrawable(R.drawable.rank_shape_green));
                break;
            case 1:
                mItemBg.setBackground(UiUtils.getDrawable(R.drawable.rank_shape_pink));
                break;
            case 2:
                mItemBg.setBackground(UiUtils.getDrawable(R.drawable.rank_shape_orange));
                break;
        }

    }
}
