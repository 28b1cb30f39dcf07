/*
 * Provides the two search result pages for a ViewPager. Each page inflates item_rv, takes the
 * inner RecyclerView out of V_RecyclerView, gives it a vertical linear layout and a divider, and
 * attaches one of two adapters. The adapters are created lazily and kept in fields, so they
 * outlive the page views. destroyItem removes only the view, and a page built again gets the same
 * adapter with its data.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 搜索结果两页：0 用户，1 直播。两个列表适配器先于页面建好，搜索结果可以随时填进去。
 */
public class SearchPagerAdapter extends PagerAdapter {

    private Context mContext;
    private SearchUserAdapter mSearchUserAdapter;
    private SearchLiveAdapter mSearchLiveAdapter;

    public SearchPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Always two pages: 0 for users, 1 for live streams.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rv, container, false);
        RecyclerView rv = ((V_RecyclerView) view.findViewById(R.id.rv_focus)).getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(container.getContext()).build());
        // Position 0 gets the user adapter; any other position gets the live adapter.
        rv.setAdapter(position == 0 ? getSearchUserAdapter() : getSearchLiveAdapter());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view goes; the adapter held in its field keeps its data for when the page is
        // built again.
        container.removeView((View) object);
    }

    /**
     * Created on first call and then reused, so a caller can fill results before the page exists.
     */
    public SearchUserAdapter getSearchUserAdapter() {
        if (mSearchUserAdapter == null) {
            mSearchUserAdapter = new SearchUserAdapter();
        }
        return mSearchUserAdapter;
    }

    public SearchLiveAdapter getSearchLiveAdapter() {
        if (mSearchLiveAdapter == null) {
            // Unlike the user adapter, the live adapter is built with the Context passed to the
            // constructor.
            mSearchLiveAdapter = new SearchLiveAdapter(mContext);
        }
        return mSearchLiveAdapter;
    }
}
