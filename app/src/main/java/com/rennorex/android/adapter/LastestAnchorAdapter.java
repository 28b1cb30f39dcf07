/*
 * Holds NewlyPlayInfoBean results for a BaseRvAdapter list, and LastestAnchorHolder draws each row
 * from the item_nearby_anchor layout.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.holder.LastestAnchorHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class LastestAnchorAdapter extends BaseRvAdapter<List<NewlyPlayInfoBean.ResultBean>> {

    public List<NewlyPlayInfoBean.ResultBean> mList =  new ArrayList<>();

    @Override
    public BaseViewHolder<List<NewlyPlayInfoBean.ResultBean>> getViewHolder(View view) {
        return new LastestAnchorHolder(view);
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
    public List<NewlyPlayInfoBean.ResultBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<NewlyPlayInfoBean.ResultBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list that getData returns and signals the change, leaving zero rows.
     */
    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }
}
