/*
 * Shows a ViewPager under a fixed-mode TabLayout, with the subclass supplying the pager adapter,
 * tab titles and images. Each tab gets a custom view built by UiUtils.getTabView. Listener setup
 * and click handling are left empty, and getVp exposes the pager.
 */
package com.rennorex.android.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.utils.UiUtils;

public abstract class WithTablayoutAndViewpagerActivity extends BaseActivity {
    protected abstract String[] getTitles();

    protected abstract int[] getImages();

    public abstract PagerAdapter getPagerAdapter();
    private String[] mTitles;
    private int[] mImages;
    public TabLayout mTl;
    ViewPager mVp;

    @Override
    protected void initListener() {

    }


    @Override
    public int getViewRes() {
        return R.layout.activity_with_tablayout_viewpager;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);

        mTl = (TabLayout) findViewById(R.id.tl);
        mVp = (ViewPager) findViewById(R.id.vp);

        PagerAdapter pagerAdapter = getPagerAdapter();
        // The adapter is set only when both it and the pager exist; setupWithViewPager then builds
        // the tabs from the pager.
        if ( pagerAdapter!= null&& mVp != null) {
            mVp.setAdapter(pagerAdapter);
        }
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
        mTitles = getTitles();
        mImages = getImages();
        // Custom views are applied only when both arrays are non-empty, looping over the titles,
        // so the pager needs a tab for each title. For example, three titles with three pages give
        // three custom tabs.
        if (mTitles.length != 0 & mImages.length != 0) {
            for (int i = 0; i < mTitles.length; i++) {
                mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mContext, mTitles, mImages, i));
            }
        }
    }



    public ViewPager getVp () {
        return mVp;
    }
    @Override
    protected void onClick(View v, int id) {
    }
}
