/*
 * Binds a list of strings to item_fans rows with MyHolder through BaseRvAdapter.
 */
package com.rennorex.android.adapter;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.holder.MyHolder;

import java.util.List;

public class TestAdapter extends BaseRvAdapter<List<String>>{
    /**
     * Starts null and is set only by setData, so setData must run before getSubCount, which reads
     * the size directly.
     */
    private List<String> mList;
    @Override
    public BaseViewHolder<List<String>> getViewHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fans;
    }

    @Override
    public int getSubCount() {
        return mList.size();
    }

    @Override
    public List<String> getData() {
        return mList;
    }

    @Override
    public void setData(List<String> strings) {
        // Keeps the caller's list itself and does not request a redraw.
        mList =strings;
    }
}
