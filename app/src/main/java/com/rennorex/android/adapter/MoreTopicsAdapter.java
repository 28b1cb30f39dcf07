/*
 * Lists topic names as text tiles whose backgrounds come from a fixed set of six drawables. Topics
 * accumulate in mList through setData and are dropped by setRefresh. On bind, each
 * MoreTopicsHolder sets its title and background. The background choice reads and advances
 * backgroundIndex, a counter shared by every holder of the adapter, so the drawable that a tile
 * past the sixth gets depends on how many binds came before it.
 */
package com.rennorex.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreTopicsAdapter extends BaseRvAdapter<List<TopicListBean.ResultBean.ResultListBean>> {
    /**
     * Counts binds across all holders; it resets to 0 only when a position of six or more finds it
     * at six or more.
     */
    int backgroundIndex = 0;
    /**
     * Six backgrounds; this length bounds both the direct-by-position case and the counter reset.
     */
    private int[] background = new int[]{
            // 在代码中给控件加载图片引入的地址是 R.drawable.tupian，这样加载
            // 而@drawable/tupian 表示形式加载图片只能在xml布局文件中
            //引入背景图
            R.drawable.video_text0,
            R.drawable.video_text1,
            R.drawable.video_text2,
            R.drawable.video_text3,
            R.drawable.video_text4,
            R.drawable.video_text5};

    public List<TopicListBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<TopicListBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new MoreTopicsHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topics;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<TopicListBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<TopicListBean.ResultBean.ResultListBean> resultListBeen) {
        mList.addAll(resultListBeen);
        notifyDataSetChanged();
    }

    public class MoreTopicsHolder extends BaseViewHolder<List<TopicListBean.ResultBean.ResultListBean>> {
        @BindView(R.id.tv_topics)
        TextView tvTopics;

        public MoreTopicsHolder(View view) {
            super(view);
        }

        @Override
        protected void bind(List<TopicListBean.ResultBean.ResultListBean> topicListBeen, final int position) {
            tvTopics.setText(topicListBeen.get(position).getName());

            // Positions 0 to 5 use their own drawable. Binding 0 to 7 in order leaves the counter
            // at 6 before position 6, which resets it to 0 and takes video_text0; the counter is
            // then 1, so position 7 takes video_text1.
            if (position >= background.length) {
                if (backgroundIndex >= background.length) {
                    backgroundIndex = 0;
                }
                tvTopics.setBackgroundResource(background[backgroundIndex]);
            } else {
                tvTopics.setBackgroundResource(background[position]);
            }
            backgroundIndex++;
        }
    }
}
