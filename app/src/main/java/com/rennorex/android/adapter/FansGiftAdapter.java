package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.holder.FansGiftHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan ranking list using the shared item_fans layout.
 */
public class FansGiftAdapter extends BaseRvAdapter<List<FansRankBean.ResultBean>> {


    public List<FansRankBean.ResultBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<FansRankBean.ResultBean>> getViewHolder(View view) {
        return new FansGiftHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fans;
    }

    @Override
    public int getSubCount() {
        // Above 30 entries only 20 are counted; from 21 to 30 all are counted.
        return mList == null? 0 : mList.size() > 30 ? 20 : CheckUtil.checkSize(mList);
    }

    @Override
    public List<FansRankBean.ResultBean> getData() {
        return mList;
    }


    @Override
    public void setData(List<FansRankBean.ResultBean> list) {
        // Appends to earlier pages, but the loop below marks the first three of this batch only,
        // so each new page gets its own top three.
        mList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            FansRankBean.ResultBean bean = list.get(i);
            if(i<3){
                bean.hasColor = true;
                bean.isChampion = true;
            }
        }
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }
}
