/*
 * Backs a share ranking that uses the same fans row layout. Batches from setData pile up until
 * setRefresh clears them, and only the first three rows overall get the hasColor and isChampion
 * flags.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FansShareBean;
import com.rennorex.android.holder.FansShareHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class FansShareAdapter extends BaseRvAdapter<List<FansShareBean.ResultBean>> {

    public List<FansShareBean.ResultBean> mList =  new ArrayList<>();

    @Override
    public BaseViewHolder<List<FansShareBean.ResultBean>> getViewHolder(View view) {
        return new FansShareHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fans;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<FansShareBean.ResultBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<FansShareBean.ResultBean> list) {
        // Rows accumulate; the loop marks indexes 0 to 2 of the whole list, not of each batch.
        mList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            FansShareBean.ResultBean bean = list.get(i);
            // Example: after setRefresh, a batch of two flags indexes 0 and 1. A next batch of
            // four makes the size 6, so its first bean gives 6-4+0=2 and is flagged, while the
            // rest give 3 and up and are not.
            if(mList.size() - list.size() + i<3){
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
