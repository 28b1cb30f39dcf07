/*
 * Feeds a BaseRvAdapter with LiveByTagNameBean.ResultBean rows, each cell inflated from
 * item_nearby_anchor and bound by TopicAnchorHolder. setData appends a page to the one list it
 * owns and setRefresh empties it, and each redraws the whole list. A fresh load therefore needs
 * setRefresh first, or pages pile up.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.LiveByTagNameBean;
import com.rennorex.android.holder.TopicAnchorHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAnchorAdapter  extends BaseRvAdapter<List<LiveByTagNameBean.ResultBean>> {

    /**
     * Public and also returned by getData, so outside edits change the very list that is counted
     * and bound here.
     */
    public List<LiveByTagNameBean.ResultBean> mList=new ArrayList<>();

    @Override
    public BaseViewHolder<List<LiveByTagNameBean.ResultBean>> getViewHolder(View view) {
        return new TopicAnchorHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_nearby_anchor;
    }

    @Override
       public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<LiveByTagNameBean.ResultBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<LiveByTagNameBean.ResultBean> resultBeen) {
        mList.addAll(resultBeen);
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }
}
