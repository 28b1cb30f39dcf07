/*
 * Fills one row of a fan contribution ranking from a list of result beans and a position. bind
 * reads the bean at that position, loads the avatar, and writes a one-based rank, the name,
 * signature and count. For positions 0 to 2 whose bean has both isChampion and hasColor set, it
 * shows a medal and colors the rank and count; other rows hide the medal and use black and gray.
 * Last, it puts a sex icon after the name. The view fields are filled in by
 * FansGiftHolder_ViewBinding.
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
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

/**
 * 贡献榜
 */

public class FansGiftHolder extends BaseViewHolder<List<FansRankBean.ResultBean>> {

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

    public FansGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(List<FansRankBean.ResultBean> data, int position) {
        // Bounds are set by hand because setCompoundDrawables, used at the end of bind, draws each
        // icon only within the bounds it already has.
        Drawable male = mContext.getResources().getDrawable(R.mipmap.male);
        male.setBounds(0, 0, male.getIntrinsicWidth(), male.getIntrinsicHeight());
        Drawable female = mContext.getResources().getDrawable(R.mipmap.female);
        female.setBounds(0, 0, female.getIntrinsicWidth(), female.getIntrinsicHeight());
        // Medals for places one to three; only the switch below uses them.
        Drawable champion1 = UiUtils.getDrawable(R.mipmap.champion);
        Drawable champion2 = UiUtils.getDrawable(R.mipmap.second_place);
        Drawable champion3 = UiUtils.getDrawable(R.mipmap.third);
        // With a null list nothing is touched, so the row keeps whatever an earlier bind left on
        // it.
        if (data != null) {
            // Positions 0 to 2 are made visible here, but the else branch below hides the medal
            // again when the bean does not qualify.
            if (position < 3) {
                mIvRankChampion.setVisibility(View.VISIBLE);
            }
            // position must lie inside the list, or get throws IndexOutOfBoundsException.
            FansRankBean.ResultBean resultBean = data.get(position);
            String userHead = resultBean.getUserHead();
            // Only an exact empty string selects the bundled default avatar; any other value, null
            // included, is handed to Helper.glideBitmap.
            if (!"".equals(userHead)) {
                Helper.glideBitmap(mContext, mCiHead, userHead);
            } else {
                mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            // Ranks are one-based: position 0 shows NO.1, position 9 shows NO.10.
            mTvRankNum.setText("NO." + (position + 1));
            mTvName.setText(resultBean.getNickName());
            // The null check stops the concatenation from turning a missing signature into the
            // text null.
            mTvIntroduce.setText(resultBean.getSignature() == null ? "" : "" + resultBean.getSignature());
            mTvContributionNum.setText(UiUtils.int2String(resultBean.getCount()));
            // Both flags must be true. The switch only covers positions 0, 1 and 2, so a
            // qualifying bean at position 3 or later changes neither the medal nor the colors.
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
                // The colors are reset here so a holder that is bound again does not keep a medal
                // color from an earlier position.
                mIvRankChampion.setVisibility(View.GONE);
                mTvRankNum.setTextColor(UiUtils.getColor(R.color.color_black));
                mTvContributionNum.setTextColor(UiUtils.getColor(R.color.color_gray));
            }


            // "M" puts the male icon after the name, and any other non-empty sex puts the female
            // icon there. An empty or null sex shows no icon.
            if (!TextUtils.isEmpty(resultBean.getSex()))
                mTvName.setCompoundDrawables(null, null, resultBean.getSex().equals("M") ? male : female, null);
            else
                mTvName.setCompoundDrawables(null, null, null, null);
        }

    }
}
