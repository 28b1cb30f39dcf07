/*
 * Supplies BaseRvAdapter with ranking entries for the item_rank layout and RankHolder, keeping
 * only entries that carry an anchor object. Unlike the appending adapters, setData replaces the
 * whole content on each call, and setRefresh just empties it.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.RankLiveBean;
import com.rennorex.android.holder.RankHolder;
import com.rennorex.android.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends BaseRvAdapter<List<RankLiveBean.ResultBean.ResultListBean>> {
    public List<RankLiveBean.ResultBean.ResultListBean> mResultListBeanList=new ArrayList<>();
    @Override
    public BaseViewHolder<List<RankLiveBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new RankHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rank;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mResultListBeanList);
    }

    @Override
    public List<RankLiveBean.ResultBean.ResultListBean> getData() {
        return mResultListBeanList;
    }

    /*直播排行榜*/
    @Override
    public void setData(List<RankLiveBean.ResultBean.ResultListBean> list) {
        // Filtering into a separate list leaves the caller's list untouched. For example, 5
        // entries of which 2 have a null anchor yield 3 rows, which replace any previous rows.
        List<RankLiveBean.ResultBean.ResultListBean> withAnchor =new ArrayList<>();
        /*Anchor对象属性不为空的item拿出来*/
        for (RankLiveBean.ResultBean.ResultListBean bean:list) {
            if(bean.getAnchor()!=null){
                withAnchor.add(bean);
            }
        }
        // Clear followed by addAll makes each call a full replacement, so repeated loads never
        // duplicate rows.
        mResultListBeanList.clear();
        mResultListBeanList.addAll(withAnchor);
        notifyDataSetChanged();
    }
    public void setRefresh(){
        mResultListBeanList.clear();
        notifyDataSetChanged();
    }

}
