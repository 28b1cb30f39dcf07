/*
 * Shows a static contact screen: getViewRes supplies the layout, and initView only fits the system
 * bars, sets the status bar and titles the top bar "联系我们", with no listeners or click handling.
 */
package com.rennorex.android.ui.activity.center;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;

public class ContactsActivity extends BaseActivity {

    @Override
    public int getViewRes() {
        return R.layout.activity_aontacts;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("联系我们", false, null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }
}
