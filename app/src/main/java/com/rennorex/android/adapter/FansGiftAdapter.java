/*
 * Runs a fans ranking list that is fed in batches: setData appends a batch and flags the overall
 * top three, setRefresh empties the list, and at most 30 rows are reported to the base adapter.
 */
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

    /**
     * Rows past the thirtieth stay in mList but are not counted.
     */
    @Override
    public int getSubCount() {
        // At most 30 entries are counted.
        return mList == null? 0 : mList.size() > 30 ? 30 : CheckUtil.checkSize(mList);
    }

    @Override
    public List<FansRankBean.ResultBean> getData() {
        return mList;
    }


    @Override
    public void setData(List<FansRankBean.ResultBean> list) {
        // Appends to earlier pages; the loop below marks the first three of the whole list only.
        mList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            FansRankBean.ResultBean bean = list.get(i);
            // mList.size() - list.size() + i is the bean's index in the whole list. For example,
            // with two rows already held and a batch of three, the size is 5, so i=0 gives 2 and
            // is flagged, and i=1 gives 3 and is not.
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
