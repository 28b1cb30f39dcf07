/*
 * Shows one watch-history entry as a grid card: cover image, title, anchor name and formatted view
 * count. The constructor sizes the card once so that two cards fit side by side. bind only fills
 * the content.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.WactchHistoryBean;
import com.rennorex.android.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WatchHistroyHolder extends BaseViewHolder<List<WactchHistoryBean.ResultBean.ResultListBean>> {
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @BindView(R.id.tv_type)
    TextView mTvType;

    public WatchHistroyHolder(View view) {
        super(view);

        // This needs the item view to already have layout params, as it does when inflated with a
        // parent. The size is computed once per holder, not on each bind.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Each card is half the screen width minus 18dp, and its height is 70% of that width. For
        // example, on a 1080px screen, if dp2px returns 54, the width is 540 - 54 = 486 and the
        // height is (int)(486 * 0.7) = 340.
        params.width = screenWidth/2-UiUtils.dp2px(mContext,18);
        params.height = (int) (params.width*0.7);
    }

    @Override
    protected void bind(List<WactchHistoryBean.ResultBean.ResultListBean> list, int position) {
        WactchHistoryBean.ResultBean.ResultListBean bean = list.get(position);
        String headerApp = bean.getHeaderApp();
        // Only an exactly empty string uses the bundled default avatar. Any other value is handed
        // to Glide to load into the rounded image.
        if (!"".equals(headerApp)) {
            Glide.with(mContext).load(headerApp).into(mRivHead);
        }else{
            mRivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.v_default_avatar));
        }
        String live_name = bean.getLiveName();
        String anchorName = bean.getAnchorName();
        mTvTitle.setText(live_name);
        mTvName.setText(anchorName);
       // The raw view count goes through UiUtils.int2String before display, rather than being
       // shown as a plain number.
       String watchNum =  UiUtils.int2String(bean.getLookedNum());
        mTvWatchNum.setText(watchNum);
    }
}
