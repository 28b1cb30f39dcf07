/*
 * Shows a titled text page whose title and body come from the intent extras title and text.
 */
package com.rennorex.android.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;

/**
 * 显示一段说明文字：标题取 extra "title"，正文取 extra "text"。
 */
public class AboutSoftActivity extends BaseActivity {

    @Override
    public int getViewRes() {
        return R.layout.activity_about_soft;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getIntent().getStringExtra("title"), false, null);
        ((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra("text"));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onClick(View v, int id) {
    }
}
