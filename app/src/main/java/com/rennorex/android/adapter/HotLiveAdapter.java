/*
 * Holds HotLiveBean result entries for a BaseRvAdapter list, and HotLiveHodler draws each row from
 * item_hot_live. setData only appends, so replacing the contents means calling setRefresh first;
 * otherwise the old rows stay ahead of the new ones.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.holder.HotLiveHodler;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class HotLiveAdapter extends BaseRvAdapter<List<HotLiveBean.ResultBean.ResultListBean>> {

    public List<HotLiveBean.ResultBean.ResultListBean> mList  = new ArrayList<>();

    @Override
    public BaseViewHolder<List<HotLiveBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new HotLiveHodler(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hot_live;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<HotLiveBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<HotLiveBean.ResultBean.ResultListBean> been) {
        mList.addAll(been);
        // notifyDataSetChanged marks every row as changed, not only the appended range.
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

}
