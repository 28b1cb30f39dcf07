/*
 * Feeds BaseRvAdapter the AllRankTotalRankBean entries, using the item_rank_experience row and
 * RankAllHolder. setData appends and redraws, so paged loads accumulate, while setRefresh empties
 * the list. Calling setRefresh before loading the first page keeps rows from stacking on an
 * earlier result.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AllRankTotalRankBean;
import com.rennorex.android.holder.RankAllHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class RankALLAdapter extends BaseRvAdapter<List<AllRankTotalRankBean.ResultBean>>{
    public List<AllRankTotalRankBean.ResultBean> mList=new ArrayList<>();
    @Override
    public BaseViewHolder<List<AllRankTotalRankBean.ResultBean>> getViewHolder(View view) {
        return new RankAllHolder(view);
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
    public List<AllRankTotalRankBean.ResultBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<AllRankTotalRankBean.ResultBean> list) {
        // Because this appends, two calls with 10 items each leave 20 rows; a null list throws
        // NullPointerException from addAll.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }
}
