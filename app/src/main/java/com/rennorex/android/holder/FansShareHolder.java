/*
 * Fills one row of a fan share ranking from the list and a position. It writes fixed Chinese
 * labels for the share count and its unit, then the avatar, a one-based rank, the name, signature
 * and count. For positions 0 to 2 whose bean has both isChampion and hasColor set, it adds a medal
 * and place colors; other rows hide the medal and use a black rank and a gray count. It finishes
 * with a sex icon after the name. The @BindView ids match FansGiftHolder's, plus tv_coin and
 * textView2.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FansShareBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

/**
 * 分享榜
 */

public class FansShareHolder extends BaseViewHolder<List<FansShareBean.ResultBean>> {
    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_contribution_num)
    TextView mTvContributionNum;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.iv_rank_champion)
    ImageView mIvRankChampion;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.textView2)
    TextView textView2;

    public FansShareHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(List<FansShareBean.ResultBean> data, int position) {
        // Both labels are written on every bind, before the null check, so they are set even when
        // data is null.
        textView2.setText("分享");
        tvCoin.setText("次");
        // setCompoundDrawables at the end draws an icon only within its preset bounds, so each
        // icon gets its own intrinsic size here.
        Drawable male = mContext.getResources().getDrawable(R.mipmap.male);
        male.setBounds(0, 0, male.getIntrinsicWidth(), male.getIntrinsicHeight());
        Drawable female = mContext.getResources().getDrawable(R.mipmap.female);
        female.setBounds(0, 0, female.getIntrinsicWidth(), female.getIntrinsicHeight());
        // Medals for the first three places, chosen by the switch below.
        Drawable champion1 = UiUtils.getDrawable(R.mipmap.champion);
        Drawable champion2 = UiUtils.getDrawable(R.mipmap.second_place);
        Drawable champion3 = UiUtils.getDrawable(R.mipmap.third);
        // A null list changes nothing beyond the two labels.
        if (data != null) {
            // The medal is shown for the first three positions, but the else branch below hides it
            // again if the bean lacks either flag.
            if (position < 3) {
                mIvRankChampion.setVisibility(View.VISIBLE);
            }
            // get throws IndexOutOfBoundsException if position falls outside the list.
            FansShareBean.ResultBean resultBean = data.get(position);
            String userHead = resultBean.getUserHead();
            // Only an exact empty string selects the bundled default avatar; null and any other
            // value go to Helper.glideBitmap.
            if (!"".equals(userHead)) {
                Helper.glideBitmap(mContext, mCiHead, userHead);
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            // The shown rank is position plus one: position 2 shows NO.3.
            mTvRankNum.setText("NO." + (position + 1));
            mTvName.setText(resultBean.getNickName());
            // The null check keeps the concatenation from printing the word null.
            mTvIntroduce.setText(resultBean.getSignature() == null ? "" : "" + resultBean.getSignature());
            mTvContributionNum.setText(UiUtils.int2String(resultBean.getCount()));
            // Both flags are needed, and only positions 0, 1 and 2 have a case. A qualifying bean
            // further down keeps whatever medal and colors the holder already had.
            if (resultBean.isChampion && resultBean.hasColor) {
                switch (position) {
                    case 0:
                        mIvRankChampion.setImageDrawable(champion1);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.text_contribution1));
                        mTvContributionNum.setTextColor(UiUtils.getColor(R.color.text_contribution1));
                        break;
                    case 1:
                        mIvRankChampion.setImageDrawable(champion2);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.grass_green));
                        mTvContributionNum.setTextColor(UiUtils.getColor(R.color.grass_green));
                        break;
                    case 2:
                        mIvRankChampion.setImageDrawable(champion3);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.tab_live_color));
                        mTvContributionNum.setTextColor(UiUtils.getColor(R.color.tab_live_color));
                        break;
                }
            } else {
                // The colors are reset here so a holder that is bound again does not keep a place
                // color from an earlier bind.
                mIvRankChampion.setVisibility(View.GONE);
                mTvRankNum.setTextColor(UiUtils.getColor(R.color.color_black));
                mTvContributionNum.setTextColor(UiUtils.getColor(R.color.color_gray));
            }


            // "M" gets the male icon after the name, and any other non-empty value gets the female
            // icon. An empty or null sex shows no icon.
            if (!TextUtils.isEmpty(resultBean.getSex()))
                mTvName.setCompoundDrawables(null, null, resultBean.getSex().equals("M") ? male : female, null);
            else
                mTvName.setCompoundDrawables(null, null, null, null);
        }

    }
}
