/*
 * Provides the daily and all-time ranking pages for a ViewPager. Each page inflates item_rv, binds
 * this adapter's view field to it with ButterKnife, and sets up the inner RecyclerView with a
 * vertical layout, a divider and one of two adapters. The two adapters are created lazily and kept
 * in fields, so they can be filled before either page exists and they keep their data when a page
 * view is removed.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.adapter.RankALLAdapter;
import com.rennorex.android.adapter.RankDayAdapter;
import com.rennorex.android.widget.V_RecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 排行榜两页：0 日榜，1 总榜。两个列表适配器先于页面建好，RankActivity 取来填数据。
 */
public class RankPagerAdapter extends PagerAdapter {

    /**
     * Points at the RecyclerView of the most recently built page only; it is read right after
     * binding in instantiateItem.
     */
    @BindView(R.id.rv_focus)
    V_RecyclerView mmRvFocus;
    private RankDayAdapter mRankDayAdapter;
    private RankALLAdapter mRankALLAdapter;

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rv, container, false);
        // 每次绑定都指向刚建出的这一页
        ButterKnife.bind(this, view);
        // Read right after binding, before another page can be built and rebind the field.
        RecyclerView rv = mmRvFocus.getRecyclerView();
        rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(container.getContext()).build());
        // Position 0 gets the daily adapter; any other position gets the all-time adapter.
        rv.setAdapter(position == 0 ? getRankDayAdapter() : getRankALLAdapter());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the adapter and its rows stay in their field.
        container.removeView((View) object);
    }

    /**
     * Created once and reused, so data filled before or after the page exists ends up in the same
     * list.
     */
    public RankDayAdapter getRankDayAdapter() {
        if (mRankDayAdapter == null) {
            mRankDayAdapter = new RankDayAdapter();
        }
        return mRankDayAdapter;
    }

    public RankALLAdapter getRankALLAdapter() {
        if (mRankALLAdapter == null) {
            mRankALLAdapter = new RankALLAdapter();
        }
        return mRankALLAdapter;
    }
}
