/*
 * Shows a contribution ranking split into two tabs, daily and total, with a ViewPager whose pages
 * come from ContributionAdapter. initData must run first: it fills the tab titles and icons and
 * reads anchorId and memberId from the Intent, which the adapter receives. The tab loop then
 * replaces each tab's view with a custom one built from the same index in the title and icon
 * arrays.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.ContributionAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.utils.UiUtils;

public class ContributionActivity extends BaseActivity {
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;
    String anchorId;
    String memberId;
    private int[] mImages;
    private String[] mTitles;

    @Override
    public int getViewRes() {
        return R.layout.activity_contribution;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setTopbarTitle(getString(R.string.rank_contribution), false, null);
        setStatusBarColor(false);
        initData();
        mVp.setAdapter(new ContributionAdapter(getSupportFragmentManager(), anchorId, memberId));
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
        // Assumes the adapter yields a tab for every title. getTabAt returns null for an index
        // past the last tab.
        for (int i = 0; i < mTitles.length; i++) {
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mContext,mTitles, mImages, i));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View v, int vId) {

    }

    private void initData() {
        mTitles = new String[]{getString(R.string.rank_day), getString(R.string.rank_total)};
        // Kept parallel to mTitles, so index 0 is the daily tab and index 1 is the total tab.
        mImages = new int[]{R.mipmap.rank_day, R.mipmap.seach_live};
        Intent intent = getIntent();
        if (null != intent) {
            // Both ids stay null when the extras are missing and are passed to the adapter as they
            // are.
            anchorId = intent.getStringExtra("anchorId");
            memberId = intent.getStringExtra("memberId");
        }

    }
}
