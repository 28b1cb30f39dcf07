/*
 * Shows an anchor's videos as cards sized to half the screen width. Each video entry is wrapped in
 * a SelectBean that carries a selection flag. In edit mode every card shows a selection button:
 * selectBean toggles one entry, getSelectCount counts the flagged entries, and leaving edit mode
 * clears every flag. deleteDatas removes the chosen entries, setData appends rows and setRefresh
 * clears them. The overrides give BaseRvAdapter the holder, the layout, the item count and the
 * data list.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.bean.SelectBean;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyVideoAdapter extends BaseRvAdapter<List<SelectBean<AnchorVideos.ResultBean.ResultListBean>>> {
    /**
     * A public list of wrapped entries. Every method here indexes into it by adapter position.
     */
    public List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> mList = new ArrayList<>();
    /**
     * True while selection buttons are shown. Each ComplaintHolder reads it when binding.
     */
    private boolean isEditing;

    @Override
    public BaseViewHolder<List<SelectBean<AnchorVideos.ResultBean.ResultListBean>>> getViewHolder(View view) {
        return new ComplaintHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_video;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> getData() {
        return mList;
    }

    @Override
    public void setData(List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> resultListBeen) {
        // Appends the incoming SelectBeans as they are, keeping any selection flags they already
        // carry.
        mList.addAll(resultListBeen);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Turning edit mode off unselects every entry, so the next edit session starts empty; turning
     * it on keeps existing flags. Either way all rows are redrawn to show or hide the button.
     */
    public void setEditing(boolean isEditing) {
        this.isEditing = isEditing;
        if (!this.isEditing) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one entry's flag and redraws only that row. The position must be within mList.
     */
    public void selectBean(int position) {
        mList.get(position).changeSelect();
        notifyItemChanged(position);
    }

    /**
     * Returns 0 when the adapter reports no items. Otherwise it counts the flagged entries in
     * mList; three flagged out of ten gives 3.
     */
    public int getSelectCount() {
        int result = 0;

        if (getItemCount() <= 0) {
            return 0;
        }

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                result++;
            }
        }
        return result;
    }

    /**
     * A null list does nothing. A single entry is found by equals and removed with
     * notifyItemRemoved, so only that row animates out. With zero or several entries, removeAll
     * drops every equal entry and the whole list is redrawn.
     */
    public void deleteDatas(List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> resultListBeen) {
        if (resultListBeen != null) {

            if (resultListBeen.size() == 1) {
                SelectBean<AnchorVideos.ResultBean.ResultListBean> toRemove = resultListBeen.get(0);
                for (int i = 0; i < mList.size(); i++) {
                    SelectBean<AnchorVideos.ResultBean.ResultListBean> videoInfoBean = mList.get(i);
                    if (videoInfoBean.equals(toRemove)) {
                        mList.remove(videoInfoBean);
                        notifyItemRemoved(i);
                        break;
                    }
                }
            } else {
                mList.removeAll(resultListBeen);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * One video card. Its views are bound by id through the annotations.
     */
    public class ComplaintHolder extends BaseViewHolder<List<SelectBean<AnchorVideos.ResultBean.ResultListBean>>> {

        @BindView(R.id.ci_head)
        RoundedImageView ciHead;
        @BindView(R.id.iv_pause)
        ImageView mIv_pause;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_live)
        TextView tvLlive;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.rb_select)
        RadioButton rbSelect;

        /* 设置view的宽高，widthPixels 是屏幕宽度像素 */
        public ComplaintHolder(View itemView) {
            super(itemView);
            // Width is half the screen minus 18dp, and height is 70% of the width. On a
            // 1080-pixel-wide screen where 18dp is 54px, width is 540 - 54 = 486 and height is
            // (int)(486 × 0.7) = 340.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            layoutParams.width = widthPixels/2 - UiUtils.dp2px(mContext, 18);
            layoutParams.height = (int) (layoutParams.width*0.7);
        }

        @Override
        protected void bind(List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> resultListBeen, int position) {

            // The same position selects both the wrapped video and, further down, its selection
            // flag.
            AnchorVideos.ResultBean.ResultListBean resultListBean = resultListBeen.get(position).getBean();
            AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
            resultListBean.getAnchor();

            // An empty header URL falls back to the default avatar, after cancelling a load still
            // pending for the recycled cell; a null one is passed to Glide.
            if (!"".equals(playInfo.getHeaderApp())) {// 头像
                Glide.with(mContext)
                        .load(playInfo.getHeaderApp())
                        .into(ciHead);
            } else {
                Glide.clear(ciHead);
                ciHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
            }

            tvAuthorName.setText(playInfo.getName());  //主播名字
            // 播放类型: play type "A" shows the live label and icon; anything else, null included,
            // is treated as playback.
            tvLlive.setText("A".equals(playInfo.getPlayType()) ? "直播" : "回放");
            tvTotalTime.setText("");  //时长
            // The watch count from statics is turned into text by string concatenation, so 1200
            // shows as "1200".
            tvWatchCount.setText(resultListBeen.get(position).getBean().getStatics().getWatchNums()+"");  //观看人数
            // Uses the same play-type test as the label: "A" picks the hot_live_pause icon, and
            // anything else picks live_pause.
            mIv_pause.setImageDrawable("A".equals(playInfo.getPlayType()) ? mContext.getResources().getDrawable(R.mipmap.hot_live_pause) : mContext.getResources().getDrawable(R.mipmap.live_pause));

            //选择按钮
            rbSelect.setVisibility(isEditing ? View.VISIBLE : View.GONE);  // 首先判断是否显示选择按钮
            rbSelect.setSelected(resultListBeen.get(position).isSelect());  // 判断是否选中按钮
        }

    }


}
