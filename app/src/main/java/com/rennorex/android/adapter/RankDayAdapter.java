/*
 * Feeds BaseRvAdapter the entries of AllRankTodayBean with RankDayHolder and the
 * item_rank_experience row, the same row layout RankALLAdapter uses. Its list only grows through
 * setData and is emptied by setRefresh.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AllRankTodayBean;
import com.rennorex.android.holder.RankDayHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class RankDayAdapter extends BaseRvAdapter<List<AllRankTodayBean.ResultBean>> {
    public List<AllRankTodayBean.ResultBean> mList = new ArrayList<>();
    @Override
    public BaseViewHolder<List<AllRankTodayBean.ResultBean>> getViewHolder(View view) {
        return new RankDayHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rank_experience;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<AllRankTodayBean.ResultBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<AllRankTodayBean.ResultBean> list) {
        // Each call adds to what is already shown; to replace the content call setRefresh first,
        // otherwise three loads of 10 give 30 rows.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
