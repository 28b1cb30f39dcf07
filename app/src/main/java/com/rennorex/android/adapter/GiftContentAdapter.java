/*
 * Backs a list widget with one text tab per string in the given array; the array is kept by
 * reference, not copied.
 */
package com.rennorex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennorex.android.R;

public class GiftContentAdapter extends BaseAdapter {

    private String[] mGifts ;

    public GiftContentAdapter(String[] gifts) {
        this.mGifts = gifts;
    }

    @Override
    public int getCount() {
        return mGifts.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return mGifts.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled convertView is reused instead of being inflated again, but the tab text view
        // is still looked up on every call.
        View view = convertView == null?
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_giving_gift,parent,false):convertView;

        TextView tab = (TextView) view.findViewById(R.id.tv_tab);
        tab.setText(mGifts[position]);

        return view;
    }
}
