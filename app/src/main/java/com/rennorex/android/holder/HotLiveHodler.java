/*
 * Sizes and fills one live stream card. The constructor fixes the card size from the screen width.
 * bind sets the cover image, then the anchor's avatar, shortened name, location, watch count and
 * level from the bean at the given position. When the bean has no anchor, the avatar falls back to
 * the default image, the text fields are emptied and the rating is set to 0.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 热门直播Holder
 */

public class HotLiveHodler extends BaseViewHolder<List<HotLiveBean.ResultBean.ResultListBean>> {

    @BindView(R.id.roundedImageView2)
    RoundedImageView mRoundedImageView2;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    @BindView(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @BindView(R.id.rb_vip)
    RatingBar mRbVip;
    @BindView(R.id.ci_icon2)
    CircleImageView mCiIcon2;
    @BindView(R.id.tv_anchor_name)
    TextView mTvAnchorName;
    @BindView(R.id.tv_anchor_location)
    TextView mTvAnchorLocation;
    @BindView(R.id.ll_hotlive)
    AutoLinearLayout mLlHotlive;
    @BindView(R.id.tv_rat)
    TextView tvRat;


    public HotLiveHodler(View itemView) {
        super(itemView);
        // The holder mutates the params object the item view already holds, so the view must have
        // layout params when the holder is built.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = outMetrics.widthPixels;//获取屏幕宽度
        // Two cards fit across the screen, less a dp margin. With a 1080 px screen and dp2px
        // returning 54, width is 540 - 54 = 486 and height is (int)(486 * 0.65) = 315.
        layoutParams.width = widthPixels / 2 - UiUtils.dp2px(mContext, 18);
        layoutParams.height = (int) (layoutParams.width * 0.65);
    }

    @Override
    protected void bind(List<HotLiveBean.ResultBean.ResultListBean> data, int position) {

        HotLiveBean.ResultBean.ResultListBean bean = data.get(position);
        // TextUtils.isEmpty treats both null and an empty path as missing and shows the bundled
        // default image.
        String coverPath = bean.getPlayInfo().getHeaderApp();
        if (!TextUtils.isEmpty(coverPath)) {
            Glide.with(mContext).load(coverPath).into(mRoundedImageView2);
        } else {
            mRoundedImageView2.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }

        if (bean.getAnchor() != null) {
            // Unlike the cover check, only an exact empty string counts as missing here; a null
            // header is passed to Helper.glideBitmap.
            if (!"".equals(bean.getAnchor().getMemHeader())) {
                Helper.glideBitmap(mContext, mCiIcon2, bean.getAnchor().getMemHeader());
            } else {
                mCiIcon2.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            String nickName = bean.getAnchor().getMemName();
            // Names longer than four chars are cut to their first four plus an ellipsis, so
            // abcdefg shows as abcd...; names of four chars or fewer show unchanged.
            if (nickName.length() > 4) {
                nickName = nickName.substring(0, 4) + "...";
                mTvAnchorName.setText(nickName);
            } else {
                mTvAnchorName.setText(nickName);
            }


            // A null or empty play spot shows a fixed placeholder place name.
            mTvAnchorLocation.setText(bean.getPlayInfo().getPlaySpot() != null && !"".equals(bean.getPlayInfo().getPlaySpot()) ? "" + bean.getPlayInfo().getPlaySpot() : "火星");
            mTvWatchNum.setText(UiUtils.int2String(bean.getStatics().getWatchNums()));

            // A null level shows 0.
            tvRat.setText(bean.getAnchor().getLevel() == null ? "0" : "" + bean.getAnchor().getLevel());

        } else {
            // Without an anchor, every anchor field is cleared. The cover set above stays, and
            // this is the only place the rating bar is written.
            mCiIcon2.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            mTvAnchorName.setText("");
            mTvAnchorLocation.setText("");
            mTvWatchNum.setText("");
            mRbVip.setRating(0);
            tvRat.setText("");
        }
    }
}
