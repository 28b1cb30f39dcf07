/*
 * Settings pages, one per BaseFragment in the given list. Pages follow the list order, as in
 * SimplePagerAdapter; this class adds nothing beyond restricting the element type.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.v4.app.FragmentManager;

import com.rennorex.android.base.BaseFragment;

import java.util.List;

/**
 * 设置页的各个子页面，按列表顺序排页。
 */
public class SettingPagerAdapter extends SimplePagerAdapter {

    public SettingPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
