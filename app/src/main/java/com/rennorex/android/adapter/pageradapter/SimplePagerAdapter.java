/*
 * Pages a given list of fragments in list order, returning the stored instances themselves.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 fragment 按列表顺序排页。
 */
public class SimplePagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; getCount follows the list's current size.
     */
    private List<? extends Fragment> mFragments;

    public SimplePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance stored in the list rather than a new fragment.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
