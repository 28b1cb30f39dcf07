/*
 * Shows a web questionnaire page in a WebView and adds the member id and token to its query when a
 * member id is stored. The page's navigation drives the screen: starting to load one fixed page
 * closes the activity, and Back steps through the WebView history before leaving.
 */
package com.rennorex.android.ui.activity.center;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.utils.LogUtils;

/**
 * 心理评估
 */

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.webview_news)
    WebView mWebviewNews;
    private String url = "http://www.sample-app.example/questLibrary/getQuestLibraryPager";

    @Override
    public int getViewRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTopbarTitle(getString(R.string.evaluation), false, null);
        loadNews();
    }

    @Override
    protected void onClick(View view, int id) {

    }

    private void loadNews() {
        // With no stored member id the page loads without member id and token parameters.
        if (QiApplication.getInstance().getMemberId() != null) {
            url = url + "?memberId=" + QiApplication.getInstance().getMemberId() + "&token=" + QiApplication.getInstance().getToken();
        }
        WebSettings webSettings = mWebviewNews.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // 是否允许执行js，默认为false。
        webSettings.setGeolocationEnabled(true);
        // 启用地理定位
        webSettings.setDomStorageEnabled(true);
        // onPageStarted runs for every navigation, so the close check happens before the next page
        // finishes loading.
        mWebviewNews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // Navigating to any URL with this prefix closes the activity; the super call below
                // still runs for that navigation.
                if (url.startsWith("http://www.sample-app.example/a.jsp?")) {
                    finish();
                }
                // 不记录查询参数（含token）
                LogUtils.e("onPageStarted---" + url.split("\\?")[0]);
                super.onPageStarted(view, url, bitmap);
            }
        });
        mWebviewNews.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous web page while one exists. Other keys, and Back on the
        // first page, fall through to the default handling.
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewNews.canGoBack()) {
            mWebviewNews.goBack();
            handled = true;
        } else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }
}
