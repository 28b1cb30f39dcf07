/*
 * Grid adapter for the news page's category cells, one name per cell from a fixed array. A cell is
 * inflated from item_news_tab only when there is no view to reuse; after that only its text is
 * reset. An item's id is its position.
 */
package com.rennorex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennorex.android.R;

/**
 * 资讯页头部的分类网格，每格一个分类名。
 */
public class NewsTabAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; changes show after notifyDataSetChanged.
     */
    private String[] mTabs;

    public NewsTabAdapter(String[] tabs) {
        mTabs = tabs;
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Object getItem(int position) {
        return mTabs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the grid passes one, so scrolling does not inflate a new cell
        // for each position.
        View view = convertView == null ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_tab, parent, false) : convertView;
        ((TextView) view.findViewById(R.id.tv_news_tab)).setText(mTabs[position]);
        return view;
    }
}
