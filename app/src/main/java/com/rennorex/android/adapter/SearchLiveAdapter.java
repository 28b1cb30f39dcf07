/*
 * Shows the QdplayInfoVoListBean results of a HomeSearchBean through BaseRvAdapter, using the
 * item_search_live_improve row and SearchLiveHolder. Results accumulate: setData appends and
 * redraws, and setRefresh empties the list, so a new query should start with setRefresh.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.holder.SearchLiveHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveAdapter extends BaseRvAdapter<List<HomeSearchBean.ResultBean.QdplayInfoVoListBean>> {
    private LayoutInflater mInflater;
    private Context mContext;
    public List<HomeSearchBean.ResultBean.QdplayInfoVoListBean> mList = new ArrayList<>();

    /**
     * Requires a Context, which the adapter keeps along with a LayoutInflater built from it.
     */
    public SearchLiveAdapter(Context context) {

        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder<List<HomeSearchBean.ResultBean.QdplayInfoVoListBean>> getViewHolder(View view) {
        return new SearchLiveHolder(view);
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
    public List<HomeSearchBean.ResultBean.QdplayInfoVoListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<HomeSearchBean.ResultBean.QdplayInfoVoListBean> been) {
        // Two pages of 20 results leave 40 rows; a null list throws NullPointerException from
        // addAll.
        mList.addAll(been);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
