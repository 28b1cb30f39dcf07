/*
 * Feeds a BaseRvAdapter with topic rows from TopicListBean, inflated from item_topic_anchor and
 * bound by TopicAnchorTexHolder, and keeps a selection flag on each row. setData appends a page
 * and marks the first row selected, choose moves the selection to one row, and setRefresh empties
 * the list. Every change ends in a full redraw.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.holder.TopicAnchorTexHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicAnchorTextAdapter extends BaseRvAdapter<List<TopicListBean.ResultBean.ResultListBean>> {
    private List<TopicListBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<TopicListBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new TopicAnchorTexHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic_anchor;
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
    public void setData(List<TopicListBean.ResultBean.ResultListBean> resultBeen) {
        mList.addAll(resultBeen);
        // The loop only ever reaches index 0 and stops. The first row of the whole list, not of
        // the new page, is marked, and other flags stay as they were; an empty list marks nothing.
        for (int i = 0; i < mList.size(); i++) {
            TopicListBean.ResultBean.ResultListBean dataBean = mList.get(i);
            if (i == 0) {
                dataBean.isSelect = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void choose(int pos){
        // Every flag is cleared before one is set, so exactly one row is selected afterwards; pos
        // must be a valid index or get throws IndexOutOfBoundsException.
        Iterator<TopicListBean.ResultBean.ResultListBean> iterator = mList.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelect=false;
        }
        mList.get(pos).isSelect=true;
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
