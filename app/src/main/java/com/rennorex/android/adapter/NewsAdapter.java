/*
 * Renders a fixed-length list whose first row is a header holding a grid of tab labels and whose
 * other rows are plain news items. getItemViewType marks position 0 as the header type, and
 * onCreateViewHolder inflates the matching layout. Binding sets no content, so rows show only what
 * their layouts contain.
 */
package com.rennorex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.rennorex.android.R;

public class NewsAdapter extends RecyclerView.Adapter {
    private int HEAD_TYPE = 0;
    private int BODY_TYPE = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        RecyclerView.ViewHolder holder;
        if (viewType == HEAD_TYPE) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_news, parent, false);
            holder = new NewsHeadViewHolder(headView);
        } else {
            holder = new NewsHolder(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // Fixed at 11, giving one header row and ten body rows regardless of any data.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_TYPE : BODY_TYPE;

    }

    private class NewsHolder extends RecyclerView.ViewHolder {

        public NewsHolder(View view) {
            super(view);
        }
    }

    private class NewsHeadViewHolder extends RecyclerView.ViewHolder {
        private GridView mGv;

        public NewsHeadViewHolder(View itemView) {

            super(itemView);
            // Labels come from the tab_news string array and feed a NewsTabAdapter, so the grid is
            // filled once when the header holder is created, not on each bind.
            String[] newsTab = itemView.getContext().getResources().getStringArray(R.array.tab_news);
            mGv = (GridView) itemView.findViewById(R.id.gv);
            mGv.setAdapter(new NewsTabAdapter(newsTab));

        }


    }
}
