/*
 * Feeds a BaseRvAdapter with watch-history rows from WactchHistoryBean, inflated from
 * item_search_live_improve and bound by WatchHistroyHolder. The one list it owns grows by whole
 * pages in setData and is emptied by setRefresh, and both redraw everything. A reload must call
 * setRefresh before setData to avoid repeated rows.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.WactchHistoryBean;
import com.rennorex.android.holder.WatchHistroyHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class WatchHistroyAdapter extends BaseRvAdapter<List<WactchHistoryBean.ResultBean.ResultListBean>> {

    /**
     * Public and also returned by getData, so both give the one list the holders index into.
     */
    public List<WactchHistoryBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<WactchHistoryBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new WatchHistroyHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_live_improve;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<WactchHistoryBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<WactchHistoryBean.ResultBean.ResultListBean> resultListBeen) {
        mList.addAll(resultListBeen);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

}
