/*
 * Supplies two fragment pages, a fans list and a focus list. The adapter passes itself to both
 * fragments as the Focus and Fans callback. Fragments are created in getItem and their references
 * kept in fields, so a change reported from either list can refresh both pages. The fields stay
 * null until getItem has run for their position.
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
import com.rennorex.android.adapter.MyFanssAdapter;
import com.rennorex.android.adapter.MyFocusAdapter;
import com.rennorex.android.adapter.MyFocussAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.center.MyFansActivity;
import com.rennorex.android.ui.fragment.center.MyFansFragment;
import com.rennorex.android.ui.fragment.center.MyFocusFragment;
import com.rennorex.android.widget.V_RecyclerView;
import com.rennorex.android.widget.dialog.LoadingDialog;

public class MyFansFocusAdapter extends FragmentPagerAdapter implements MyFanssAdapter.Focus, MyFocussAdapter.Fans{

    @BindView(R.id.rv_focus)
    V_RecyclerView mmRvFocus;

    private View mView;
    private RecyclerView mRvFocus;
    private FragmentManager mManager;

    public TabLayout mTl;
    private MyFansAdapter myFansRvAdapters;
    private MyFocusAdapter myFocusAdapter;
    @BindView(R.id.loading)
    ProgressBar progress;
    private LoadingDialog loadingDialog;
    private ServiceApi mServiceApi;
    private int no = 1;
    private int size = 50;
    private MyFansActivity activity;
    MyFansFragment myFansFragment = null;
    MyFocusFragment myFocusFragment = null;
    /**
     * The manager is kept so it can be handed to each page fragment as well as to the base class.
     */
    public MyFansFocusAdapter(FragmentManager fm) {
        super(fm);
        mManager = fm;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment ft = null;
        switch (position) {
            case 0:
                // The chained assignment returns the new fragment and also records it in
                // myFansFragment for the callbacks.
                ft = myFansFragment = MyFansFragment.getInstance(mManager,this);
                break;
            case 1:
                // Recording the focus fragment here is what later lets focus() and fans() call
                // Refresh on it.
                ft = myFocusFragment = MyFocusFragment.getInstance(mManager,this);
                break;
        }
        return ft;
    }

    @Override
    public void focus() {
        // Once the focus page exists, both pages are refreshed, focus first.
        if(myFocusFragment!=null) {
            myFocusFragment.Refresh();
            myFansFragment.Refresh();
        }
    }

    @Override
    public void fans() {
        // This runs the same two-page refresh as focus(), but the guard checks the fans page
        // instead.
        if(myFansFragment!=null) {
            myFocusFragment.Refresh();
            myFansFragment.Refresh();
        }
    }
}
