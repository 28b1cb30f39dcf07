package com.rennorex.android.adapter.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennorex.android.base.BaseFragment;

import java.util.List;

/**
 * 设置页的各个子页面，按列表顺序排页。
 */
public class SettingPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public SettingPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
