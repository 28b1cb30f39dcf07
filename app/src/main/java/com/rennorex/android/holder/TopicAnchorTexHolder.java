/*
 * Shows one topic name, wrapped in '#' marks, and styles it by the item's isSelect flag. A
 * selected topic gets white text on the commit-button drawable; any other topic gets black text
 * with no background.
 */
package com.rennorex.android.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicListBean;

import java.util.List;

public class TopicAnchorTexHolder extends BaseViewHolder<List<TopicListBean.ResultBean.ResultListBean>> {
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    /**
     * These initializers run after the super constructor returns, so they depend on mContext
     * already being set at that point. The drawable is loaded once per holder and reused on every
     * bind.
     */
    private int mWhite = mContext.getResources().getColor(R.color.color_while);
    private Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.btn_commit_shape);
    private final int mBlack = mContext.getResources().getColor(R.color.color_black);

    public TopicAnchorTexHolder(View view) {
        super(view);
    }

    @Override
    protected void bind(List<TopicListBean.ResultBean.ResultListBean> list, int position) {
        TopicListBean.ResultBean.ResultListBean bean = list.get(position);
        String name = bean.getName();
        mTvTopic.setText("#"+name+"#");
        // Both branches set both the text colour and the background. A recycled row therefore
        // never keeps the previous item's highlight.
        if (bean.isSelect) {
            mTvTopic.setTextColor(mWhite);
            mTvTopic.setBackground(mDrawable);
        }else{
            mTvTopic.setTextColor(mBlack);
            mTvTopic.setBackground(null);
        }
    }
}
