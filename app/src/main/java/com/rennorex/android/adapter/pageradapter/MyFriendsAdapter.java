/*
 * Supplies the two fragments of a tabbed pager: position 0 is MyFriendsFragment and position 1 is
 * MyFocusFragment. Both are created with the fragment manager and this adapter, which implements
 * the Focus and Fans callbacks. Either callback refreshes both fragments once the fragment it
 * checks has been created.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MyFansAdapter;
import com.rennorex.android.adapter.MyFocusAdapter;
import com.rennorex.android.adapter.MyFocussAdapter;
import com.rennorex.android.adapter.MyFriendssAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.center.MyFansActivity;
import com.rennorex.android.ui.fragment.center.MyFocusFragment;
import com.rennorex.android.ui.fragment.center.MyFriendsFragment;
import com.rennorex.android.widget.V_RecyclerView;
import com.rennorex.android.widget.dialog.LoadingDialog;

public class MyFriendsAdapter extends FragmentPagerAdapter implements MyFriendssAdapter.Focus, MyFocussAdapter.Fans {


    @BindView(R.id.rv_focus)
    V_RecyclerView mmRvFocus;
    @BindView(R.id.loading)
    ProgressBar progress;
    private int no = 1, size = 50;
    private RecyclerView mRvFocus;
    public TabLayout mTl;

    private FragmentManager mManager;
    private MyFocusAdapter myFocusAdapter;
    private MyFansAdapter myFansRvAdapters;
    private MyFansActivity activity;
    private ServiceApi mServiceApi;
    private View mView;
    private LoadingDialog loadingDialog;


    /**
     * Set by getItem and read by the callbacks. FragmentPagerAdapter calls getItem only when the
     * manager holds no fragment for that position.
     */
    MyFriendsFragment myFansFragment = null;
    MyFocusFragment myFocusFragment = null;

    public MyFriendsAdapter(FragmentManager fm) {
        super(fm);
        mManager = fm;

    }


    @Override
    public int getCount() {
        return 2;
    }

    // 实例化
    @Override
    public Fragment getItem(int position) {

        // Stays null for any position other than 0 or 1. getCount keeps positions within that
        // range.
        BaseFragment ft = null;
        switch (position) {
            case 0://我的粉丝
                // A chained assignment that keeps the reference for the callbacks and returns the
                // same fragment.
                ft = myFansFragment = MyFriendsFragment.getInstance(mManager, this);
                break;

            case 1://我关注的

                ft = myFocusFragment = MyFocusFragment.getInstance(mManager, this);
                break;
        }
        return ft;
    }


    @Override
    public void focus() {
        // Only myFocusFragment is checked, but both fragments are refreshed, so both must have
        // been created by this point.
        if (myFocusFragment != null) {
            myFocusFragment.Refresh();
            myFansFragment.Refresh();
        }
    }

    @Override
    public void fans() {
        // Same as focus(), but it checks myFansFragment before refreshing both.
        if (myFansFragment != null) {
            myFocusFragment.Refresh();
            myFansFragment.Refresh();
        }

    }
}
