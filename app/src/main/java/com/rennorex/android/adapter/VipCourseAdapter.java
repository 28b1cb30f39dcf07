/*
 * Feeds a BaseRvAdapter with FindByDateBean rows, inflated from item_vip_course and bound by
 * VipCourseHolder. setData appends a page to the one list it owns and setRefresh empties it, each
 * with a full redraw. Loading afresh therefore needs setRefresh first, or the old rows stay above
 * the new ones.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FindByDateBean;
import com.rennorex.android.holder.VipCourseHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class VipCourseAdapter extends BaseRvAdapter<List<FindByDateBean.ResultBean.ResultListBean>> {

    /**
     * Public and also returned by getData, so outside edits change the same list that is counted
     * and bound.
     */
    public List<FindByDateBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<FindByDateBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new VipCourseHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vip_course;
    }

    @Override
    public int getSubCount() {

        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<FindByDateBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<FindByDateBean.ResultBean.ResultListBean> resultListBeen) {
        mList.addAll(resultListBeen);
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }
}
