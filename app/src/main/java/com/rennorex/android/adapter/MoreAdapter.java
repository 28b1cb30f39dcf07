/*
 * Shows play-info records as fixed-size cards, each with an avatar, a viewer count, a name, and a
 * label and icon chosen by play type. Records are kept in mList: setData appends a batch and
 * setRefresh empties the list, and each redraws everything, so a caller replaces the contents by
 * calling setRefresh before setData. The overrides return the holder type, the item layout, the
 * count and the backing list, and each MoreHolder sizes its cell from the screen width when it is
 * created.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicAnchorPlayInfoBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends BaseRvAdapter<List<TopicAnchorPlayInfoBean.ResultBean>> {
    /**
     * Public backing list that getData returns by reference, so changes made through either appear
     * after the next notifyDataSetChanged.
     */
    public List<TopicAnchorPlayInfoBean.ResultBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<TopicAnchorPlayInfoBean.ResultBean>> getViewHolder(View view) {
        return new MoreHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_more;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<TopicAnchorPlayInfoBean.ResultBean> getData() {
        return mList;
    }


    @Override
    public void setData(List<TopicAnchorPlayInfoBean.ResultBean> resultBeen) {
        // Appends rather than replaces, so successive batches accumulate; a null batch throws from
        // addAll.
        mList.addAll(resultBeen);
        notifyDataSetChanged();
    }

    class MoreHolder extends BaseViewHolder<List<TopicAnchorPlayInfoBean.ResultBean>> {
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.tv_live)
        TextView tvLlive;
        @BindView(R.id.iv_pause)
        ImageView mIv_pause;
        @BindView(R.id.ci_head)
        RoundedImageView ciHead;

        public MoreHolder(View itemView) {
            super(itemView);
            // Edits the item's layout params object in place to just under half the screen width,
            // with height at 0.7 of that width. On a 1080 px screen, if dp2px returns 54, width is
            // 540 - 54 = 486 and height is (int) 340.2 = 340.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
            int width = metric.widthPixels;  // 屏幕宽度（像素）
            params.width = width / 2 - UiUtils.dp2px(mContext, 18);
            params.height = (int) (params.width * 0.7);
        }

        @Override
        protected void bind(List<TopicAnchorPlayInfoBean.ResultBean> resultBeen, int position) {
            // bind receives the whole list and picks this row's record by position.
            TopicAnchorPlayInfoBean.ResultBean playInfoBean = resultBeen.get(position);
            // An empty header string falls back to the bundled default avatar, after cancelling a
            // load still pending for the recycled cell; any other value, null included, goes to
            // Glide.
            if (!"".equals(playInfoBean.getHeaderApp())) {
                Glide.with(mContext).load(playInfoBean.getHeaderApp()).into(ciHead);
            } else {
                Glide.clear(ciHead);
                ciHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }
            // Concatenating with "" makes the count a String, so an int count is shown as text and
            // is not looked up as a string resource id.
            tvWatchCount.setText(playInfoBean.getLookedNumberOn() + "");
            tvAuthorName.setText(playInfoBean.getLiveName());
            // Type "A" shows the live label; any other type, null included, shows the replay label.
            tvLlive.setText("A".equals(playInfoBean.getPlayType()) ? "直播" : "回放");
            // The duration text is blanked on every bind, so a recycled cell never keeps an
            // earlier value.
            tvTotalTime.setText("");
            // Type "A" gets the hot_live_pause icon and every other type gets live_pause, using
            // the same test as the label above.
            mIv_pause.setImageDrawable("A".equals(playInfoBean.getPlayType()) ? mContext.getResources().getDrawable(R.mipmap.hot_live_pause) : mContext.getResources().getDrawable(R.mipmap.live_pause));
        }


    }

    /**
     * Empties the list and redraws; follow it with setData to replace the contents.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
