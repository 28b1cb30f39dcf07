/*
 * Two-tab screen for fans and followed accounts. The pager adapter is built on first request and
 * reused. An "into" extra of "focus" moves to the second tab after the base setup.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v4.view.PagerAdapter;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.MyFansPagerAdapter;
import com.rennorex.android.base.WithTablayoutAndViewpagerActivity;

/**
 * 我的粉丝 / 我关注的。extra "into" 为 "focus" 时先显示我关注的，否则先显示我的粉丝。
 */
public class MyFansActivity extends WithTablayoutAndViewpagerActivity {

    private MyFansPagerAdapter mMyFansPagerAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Index 1 is the second title, "我关注的"; a missing or different extra keeps whatever page
        // super.initView left.
        if ("focus".equals(getIntent().getStringExtra("into"))) {
            getVp().setCurrentItem(1);
        }
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // Lazy creation makes every call return one adapter, which also receives the tab layout
        // mTl and the service API.
        if (mMyFansPagerAdapter == null) {
            mMyFansPagerAdapter = new MyFansPagerAdapter(mTl, getSupportFragmentManager(), this, mServiceApi);
        }
        return mMyFansPagerAdapter;
    }

    @Override
    protected String[] getTitles() {
        // 与 MyFansPagerAdapter 的页序一致
        return new String[]{"我的粉丝", "我关注的"};
    }

    @Override
    protected int[] getImages() {
        return new int[]{R.mipmap.my_friends, R.mipmap.my_focus};
    }
}
