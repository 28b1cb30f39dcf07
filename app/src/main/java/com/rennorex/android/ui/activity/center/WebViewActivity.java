/*
 * Shows a web page in a ProgressBarWebView, taking the page address and top bar title from the
 * intent extras "url" and "title". When the "isNeedZoom" extra is true, text zoom is set to 250
 * percent, two and a half times the default of 100; otherwise the page keeps the default zoom.
 */
package com.rennorex.android.ui.activity.center;

import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.tamic.jswebview.view.ProgressBarWebView;

public class WebViewActivity extends BaseActivity {
    private String url;
    private String TAG = getClass().getSimpleName();


    @Override
    public int getViewRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        String title = getIntent().getStringExtra("title");
        setTopbarTitle(title, false, null);
        url = getIntent().getStringExtra("url");
        boolean isNeedZoom = getIntent().getBooleanExtra("isNeedZoom", false);
        ProgressBarWebView mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.login_progress_webview);
        mProgressBarWebView.loadUrl(url);
        if (isNeedZoom){
            mProgressBarWebView.getWebView().getSettings().setTextZoom(250);//调节页面的缩放,显示正常的大小
        }

    }

    @Override
    protected void initListener() {
    }
}
