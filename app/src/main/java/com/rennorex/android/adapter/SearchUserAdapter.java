/*
 * Shows the QdMemberListBean results of a HomeSearchBean through BaseRvAdapter, using
 * item_search_user rows and SearchUserHolder. setData appends and redraws, and setRefresh empties
 * the list, so the rows grow across calls until a refresh.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.holder.SearchUserHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends BaseRvAdapter<List<HomeSearchBean.ResultBean.QdMemberListBean>> {
    public List<HomeSearchBean.ResultBean.QdMemberListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new SearchUserHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_user;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<HomeSearchBean.ResultBean.QdMemberListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<HomeSearchBean.ResultBean.QdMemberListBean> been) {
        // Each call puts the new members after the old ones, so 15 followed by 15 gives 30 rows.
        mList.addAll(been);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
