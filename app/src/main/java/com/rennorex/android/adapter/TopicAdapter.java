/*
 * Grid adapter for choosing a topic. It holds the list passed to setData and reuses the hot city
 * cell layout to show each topic's name. getItemId returns the topic's own id instead of its
 * position.
 */
package com.rennorex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.TopicListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开播选话题的网格。getItemId 是话题的 id（开播时作为 TOPIC_ID 提交）。
 */
public class TopicAdapter extends BaseAdapter {

    private List<TopicListBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    /**
     * 换成新的一组话题（调用方随后 notifyDataSetChanged）。
     */
    public void setData(List<TopicListBean.ResultBean.ResultListBean> list) {
        // A null list becomes an empty list, so getCount returns 0 instead of throwing. A non-null
        // list is kept by reference, not copied.
        mList = list == null ? new ArrayList<TopicListBean.ResultBean.ResultListBean>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // AdapterView passes this value as the id argument of its click callbacks, so a click
        // listener receives the topic id directly; for example, a topic with id 7 gives id 7 at
        // any position.
        return mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses item_hot_city and tv_hot_city; a cell is inflated only when there is no
        // convertView to reuse.
        View view = convertView == null ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, parent, false) : convertView;
        ((TextView) view.findViewById(R.id.tv_hot_city)).setText(mList.get(position).getName());
        return view;
    }
}
