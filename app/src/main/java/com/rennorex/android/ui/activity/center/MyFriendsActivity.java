/*
 * Same two-tab pattern as the fans screen, with friends first. The adapter is created lazily from
 * only the fragment manager, and "into" equal to "focus" selects page 1 after super.initView.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v4.view.PagerAdapter;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.MyFriendsAdapter;
import com.rennorex.android.base.WithTablayoutAndViewpagerActivity;

/**
 * 我的好友 / 我关注的（MyFriendsFragment、MyFocusFragment）。extra "into" 为 "focus" 时先显示我关注的。
 */
public class MyFriendsActivity extends WithTablayoutAndViewpagerActivity {

    private MyFriendsAdapter mMyFriendsAdapter;

    @Override
    protected void initView() {
        super.initView();
        // The literal is the receiver of equals, so a null extra is handled and the pager stays on
        // its initial page.
        if ("focus".equals(getIntent().getStringExtra("into"))) {
            getVp().setCurrentItem(1);
        }
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // Cached on first call so repeated calls share one adapter.
        if (mMyFriendsAdapter == null) {
            mMyFriendsAdapter = new MyFriendsAdapter(getSupportFragmentManager());
        }
        return mMyFriendsAdapter;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"我的好友", "我关注的"};
    }

    @Override
    protected int[] getImages() {
        return new int[]{R.mipmap.my_friends, R.mipmap.my_focus};
    }
}
