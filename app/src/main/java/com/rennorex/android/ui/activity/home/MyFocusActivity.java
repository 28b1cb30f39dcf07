/*
 * Shows a two-tab screen of friends and followed users by giving the tab-and-pager base class its
 * layout, tab titles, tab icons and pager adapter through overrides. The adapter is built once and
 * reused, and it uses the base class's mTl tab layout. A static helper starts the screen.
 */
package com.rennorex.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.MyFocusPagerAdapter;
import com.rennorex.android.base.WithTablayoutAndViewpagerActivity;

/*
 * 我的关注界面
 *
 */
public class MyFocusActivity extends WithTablayoutAndViewpagerActivity {
    private String[] mTitles;
    private int[] mImages = null;
    private MyFocusPagerAdapter mFocusPagerAdapter;

    @Override
    public int getViewRes() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initView() {
        // The base setup runs first, and the status-bar styling is applied after it.
        super.initView();
        setFitSystem();
        setStatusBarColor(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // The adapter is created only on the first call, so repeated calls return the same
        // instance.
        if (mFocusPagerAdapter == null) {
            mFocusPagerAdapter = new MyFocusPagerAdapter(mTl, getSupportFragmentManager(), mServiceApi, this);
        }
        return mFocusPagerAdapter;
    }

    @Override
    protected String[] getTitles() {
        // The title order must match the icon order in getImages, since both are indexed by tab
        // position.
        mTitles = new String[]{"我的好友", "我关注的"};
        return mTitles;
    }

    @Override
    protected int[] getImages() {
        mImages = new int[]{R.mipmap.my_friends, R.mipmap.my_focus};
        return mImages;
    }




    /**
     * Starts the screen from any Context, with no extras.
     */
    public static void accessMyFocusActivity(Context context){
        Intent intent=new Intent(context,MyFocusActivity.class);
        context.startActivity(intent);
    }
}
