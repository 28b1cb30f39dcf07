/*
 * Activity that only supplies its layout resource to BaseActivity; its view setup, listener and
 * click hooks are empty.
 */
package com.rennorex.android.ui.activity.live;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;

public class WatchLiveByPassword extends BaseActivity {
    @Override
    public int getViewRes() {
        return R.layout.activity_live_by_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }
}
