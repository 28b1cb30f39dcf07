/*
 * Fills one row of a newest anchors list from the bean at the given position: avatar, anchor name,
 * level, signature, location and watch count. The avatar border color rotates through four colors
 * by position, so neighbouring rows differ.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

/**
 * 最新主播
 */

public class LastestAnchorHolder extends BaseViewHolder<List<NewlyPlayInfoBean.ResultBean>> {
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_watch_number)
    TextView mTvWatchNumber;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    int i = 0;

    public LastestAnchorHolder(View itemView) {
        super(itemView);
    }


    /**
     * The four border colors, indexed by position modulo their count.
     */
    private int[] background = new int[]{R.color.video_text0, R.color.video_text1, R.color.video_text2, R.color.video_text4};

    @Override
    protected void bind(List<NewlyPlayInfoBean.ResultBean> data, int position) {
        // position must be inside the list, or get throws IndexOutOfBoundsException.
        NewlyPlayInfoBean.ResultBean resultBean = data.get(position);
        String userHead = resultBean.getUserHead();
        // Only an exact empty string falls back to the default avatar; null is passed to
        // Helper.glideBitmap.
        if (!"".equals(userHead)) {
            Helper.glideBitmap(mContext, mCiHead, userHead);
        } else {
            mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        mTvName.setText(resultBean.getAnchorName());
        tvRat.setText("" + resultBean.getLevel());
        // A null signature becomes empty text instead of the word null.
        mTvIntroduce.setText(resultBean.getSignature() == null ? "" : "" + resultBean.getSignature());
        mTvLocation.setText("" + resultBean.getPlaySpot());
        mTvWatchNumber.setText("" + resultBean.getLookedNumberOn());
        // Positions 0 to 3 take the colors in order, and position 5 wraps to index 1, video_text1.
        mCiHead.setBorderColor(UiUtils.getColor(background[position % 4]));
    }
}
