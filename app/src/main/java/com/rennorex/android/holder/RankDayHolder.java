/*
 * Shows one row of today's ranking list, taking the entry at the given position out of the list
 * passed to bind. The row's look depends on rank. Positions 0 to 2 show a medal and a color and
 * count icon of their own; later positions hide the medal and fall back to black with a shared
 * icon. Avatar, nickname, signature, count and a sex icon follow. Both rank branches set the same
 * properties, which keeps a reused row from carrying over colors or icons from an earlier entry.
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
import com.rennorex.android.bean.AllRankTodayBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

/**
 * Bound to the full list of entries, with the position choosing which entry this row shows.
 */
public class RankDayHolder extends BaseViewHolder<List<AllRankTodayBean.ResultBean>> {

    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.iv_rank_champion)
    ImageView mIvRankChampion;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public RankDayHolder(View view) {
        super(view);

    }

    @Override
    protected void bind(List<AllRankTodayBean.ResultBean> been, int position) {
        // Compound drawables are drawn at the bounds already set on them. The sex and count icons
        // therefore get their intrinsic size here before use; without it they would not show.
        // Every bind loads these drawables again.
        Drawable male = mContext.getResources().getDrawable(R.mipmap.male);
        male.setBounds(0, 0, male.getIntrinsicWidth(), male.getIntrinsicHeight());
        Drawable female = mContext.getResources().getDrawable(R.mipmap.female);
        female.setBounds(0, 0, female.getIntrinsicWidth(), female.getIntrinsicHeight());
        // The three medals are shown in an ImageView, which scales them itself and so needs no
        // bounds.
        Drawable champion1 = UiUtils.getDrawable(R.mipmap.champion);
        Drawable champion2 = UiUtils.getDrawable(R.mipmap.second_place);
        Drawable champion3 = UiUtils.getDrawable(R.mipmap.third);
        Drawable contribution1 = UiUtils.getDrawable(R.mipmap.contribution1);
        Drawable contribution2 = UiUtils.getDrawable(R.mipmap.contribution2);
        Drawable contribution3 = UiUtils.getDrawable(R.mipmap.contribution3);
        Drawable contribution4 = UiUtils.getDrawable(R.mipmap.contribution4);
        AllRankTodayBean.ResultBean resultBean = been.get(position);
        if (been != null) {

            // The rank label is one-based, so position 2 gives "No:3".
            mTvRankNum.setText("No:" + (position + 1));
            if (position < 3) {
                mIvRankChampion.setVisibility(View.VISIBLE);
                switch (position) {
                    // Medal, rank color, count color and count icon are all set in each case, so
                    // the three top ranks differ only in these four values.
                    case 0:
                        mIvRankChampion.setImageDrawable(champion1);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.text_contribution1));
                        mTvNum.setTextColor(UiUtils.getColor(R.color.text_contribution1));
                        contribution1.setBounds(0, 0, contribution1.getIntrinsicWidth(), contribution1.getIntrinsicHeight());

                        mTvNum.setCompoundDrawables(contribution1, null, null, null);
                        break;
                    case 1:
                        mIvRankChampion.setImageDrawable(champion2);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.grass_green));
                        mTvNum.setTextColor(UiUtils.getColor(R.color.grass_green));
                        contribution2.setBounds(0, 0, contribution2.getIntrinsicWidth(), contribution2.getIntrinsicHeight());
                        mTvNum.setCompoundDrawables(contribution2, null, null, null);
                        break;
                    case 2:
                        mIvRankChampion.setImageDrawable(champion3);
                        mTvRankNum.setTextColor(UiUtils.getColor(R.color.tab_live_color));
                        mTvNum.setTextColor(UiUtils.getColor(R.color.tab_live_color));
                        contribution3.setBounds(0, 0, contribution3.getIntrinsicWidth(), contribution3.getIntrinsicHeight());
                        mTvNum.setCompoundDrawables(contribution3, null, null, null);
                        break;
                }
            } else {
                // Hiding with GONE frees the medal's space. The black colors and the fourth icon
                // replace whatever a top-three entry left on this row.
                mIvRankChampion.setVisibility(View.GONE);
                mTvRankNum.setTextColor(UiUtils.getColor(R.color.color_black));
                mTvNum.setTextColor(UiUtils.getColor(R.color.color_black));
                contribution4.setBounds(0, 0, contribution4.getIntrinsicWidth(), contribution4.getIntrinsicHeight());
                mTvNum.setCompoundDrawables(contribution4, null, null, null);
            }


            // An empty head string shows the default avatar decoded from resources. A null head,
            // or any other value, is passed to Helper.glideBitmap.
            if (!"".equals(resultBean.getUserHead())) {
                Helper.glideBitmap(mContext, mCiHead, resultBean.getUserHead());
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }

            mTvName.setText(resultBean.getNickName());

            // A null signature is shown as empty text, so the previous entry's signature never
            // stays on a reused row.
            mTvIntroduce.setText(resultBean.getSignature() == null ? "" : "" + resultBean.getSignature());

            // String concatenation keeps the count from being taken as a string resource id by
            // setText.
            mTvNum.setText("" + resultBean.getCount());
            // No icon for an empty sex; anything but "M" counts as female.
            if (!TextUtils.isEmpty(resultBean.getSex())) {
                mTvName.setCompoundDrawables(null, null, resultBean.getSex().equals("M") ? male : female, null);
            } else {
                mTvName.setCompoundDrawables(null, null, null, null);
            }

        }



    }


}
