/*
 * Fills one row of the overall ranking list from the entry at the given position. bind first looks
 * up that entry, then styles the row by rank. Positions 0 to 2 get a medal image, their own text
 * color and their own count icon; every later position hides the medal and uses black. It then
 * shows the avatar, nickname, signature, count and a sex icon beside the name. Both rank branches
 * set every styled property, so a recycled row never keeps the look of the rank it showed before.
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
import com.rennorex.android.bean.AllRankTotalRankBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

/**
 * Its data is the whole result list plus a position, not a single entry, so bind does the indexing
 * itself.
 */
public class RankAllHolder extends BaseViewHolder<List<AllRankTotalRankBean.ResultBean>> {
    /**
     * The rank text and the count text below always get the same color, set together for each rank
     * in bind.
     */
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

    public RankAllHolder(View view) {
        super(view);

    }


    @Override
    protected void bind(List<AllRankTotalRankBean.ResultBean> resultBeen, int position) {


        // The sex icons and the count icons are shown through setCompoundDrawables, which draws a
        // drawable at the bounds it already has. Each one therefore needs setBounds to its
        // intrinsic size first, or it would not appear. All these drawables are loaded anew on
        // every bind.
        Drawable male = mContext.getResources().getDrawable(R.mipmap.male);
        male.setBounds(0, 0, male.getIntrinsicWidth(), male.getIntrinsicHeight());
        Drawable female = mContext.getResources().getDrawable(R.mipmap.female);
        female.setBounds(0, 0, female.getIntrinsicWidth(), female.getIntrinsicHeight());
        // The medals go through setImageDrawable, where the ImageView sizes them itself, so they
        // get no bounds here.
        Drawable champion1 = UiUtils.getDrawable(R.mipmap.champion);
        Drawable champion2 = UiUtils.getDrawable(R.mipmap.second_place);
        Drawable champion3 = UiUtils.getDrawable(R.mipmap.third);
        Drawable contribution1 = UiUtils.getDrawable(R.mipmap.contribution1);
        Drawable contribution2 = UiUtils.getDrawable(R.mipmap.contribution2);
        Drawable contribution3 = UiUtils.getDrawable(R.mipmap.contribution3);
        Drawable contribution4 = UiUtils.getDrawable(R.mipmap.contribution4);


        AllRankTotalRankBean.ResultBean resultBean = resultBeen.get(position);

        if (resultBeen != null) {
            // Positions are zero-based, so position 0 shows "No:1" and position 3 shows "No:4".
            mTvRankNum.setText("No:" + (position + 1));
            // Only positions 0, 1 and 2 reach the switch, and each has a case, so a medal is
            // always set when it is made visible.
            if (position < 3) {
                mIvRankChampion.setVisibility(View.VISIBLE);
                switch (position) {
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
                // GONE rather than INVISIBLE, so the medal takes no space from the fourth rank on.
                // For example, position 3 gets black rank and count text and the fourth count
                // icon, which replace whatever a top-three entry left on this row.
                mIvRankChampion.setVisibility(View.GONE);
                mTvRankNum.setTextColor(UiUtils.getColor(R.color.color_black));
                mTvNum.setTextColor(UiUtils.getColor(R.color.color_black));
                contribution4.setBounds(0, 0, contribution4.getIntrinsicWidth(), contribution4.getIntrinsicHeight());
                mTvNum.setCompoundDrawables(contribution4, null, null, null);
            }


            // Only an exact empty string picks the bundled default avatar. Any other value, null
            // included, is passed as the image source to Helper.glideBitmap.
            if (!"".equals(resultBean.getUserHead())) {
                Helper.glideBitmap(mContext, mCiHead, resultBean.getUserHead());
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }

            mTvName.setText(resultBean.getNickName());

            // A null signature becomes empty text rather than being skipped, so a reused row never
            // keeps the previous entry's signature.
            mTvIntroduce.setText(resultBean.getSignature() == null ? "" : "" + resultBean.getSignature());

            // The int count is turned into text by concatenation, because setText with a bare int
            // would be read as a string resource id.
            int count = resultBean.getCount();
            mTvNum.setText("" + count);
            // Any sex value other than "M" shows the female icon. When the value is empty the row
            // shows no icon.
            if (!TextUtils.isEmpty(resultBean.getSex())) {
                mTvName.setCompoundDrawables(null, null, resultBean.getSex().equals("M") ? male : female, null);
            } else {
                mTvName.setCompoundDrawables(null, null, null, null);
            }

        }

    }
}
