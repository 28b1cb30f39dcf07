/*
 * Grid adapter over a fixed array of city names. A cell is inflated from item_hot_city only when
 * there is no view to reuse; after that only its text is reset. An item's id is its position.
 */
package com.rennorex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennorex.android.R;

/**
 * 热门城市网格，每格一个城市名。
 */
public class HotCityAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; changes to the array show after notifyDataSetChanged.
     */
    private String[] mCities;

    public HotCityAdapter(String[] cities) {
        mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities.length;
    }

    @Override
    public Object getItem(int position) {
        return mCities[position];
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
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false) : convertView;
        ((TextView) view.findViewById(R.id.tv_hot_city)).setText(mCities[position]);
        return view;
    }
}
