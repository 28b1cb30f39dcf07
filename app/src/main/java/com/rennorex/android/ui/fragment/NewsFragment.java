/*
 * Shows a fixed web page inside a WebView with a title bar. onCreateView binds the annotated
 * fields and keeps the Unbinder, which onDestroyView releases. initView sets the title and calls
 * loadNews. loadNews loads the page, configures the WebView, and installs clients whose callbacks
 * keep the back button visible exactly when the WebView has history to return to. A tap on that
 * button goes one step back in the page history instead of leaving the fragment.
 */
package com.rennorex.android.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.utils.LogUtils;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webview_news)
    WebView mWebviewNews;
    /**
     * Result of ButterKnife.bind in onCreateView; onDestroyView needs it to release the bound
     * views.
     */
    private Unbinder unBinder;
    /**
     * Page loaded into the WebView by loadNews; nothing in this class changes it.
     */
    private String url = "http://www.news-portal.example/syHtInfoChannel/getSyHtInfoChannelPager";

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    protected void iniListener() {

    }

    /**
     * Relies on the bound fields, so it must run only after the binding done in onCreateView has
     * filled them.
     */
    @Override
    protected void initView(View view) {
        mTvTitle.setText(getString(R.string.news));
        loadNews();
    }

    /**
     * The back button starts hidden because a freshly loaded page has no history. Each client
     * callback below repeats the same canGoBack check, so the button reappears once the user
     * follows a link and hides again when history is empty.
     */
    private void loadNews() {
        mIvBack.setVisibility(View.GONE);
        mWebviewNews.loadUrl(url);
        WebSettings webSettings = mWebviewNews.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//设置支持https和http
        }
        // Navigation, page start and page finish all refresh the back button, because history can
        // change at any of these points.
        mWebviewNews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (mWebviewNews.canGoBack()) {
                    mIvBack.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.GONE);
                }
                // Returning the default result leaves link handling to the WebView, so links open
                // inside this view.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.e("onPageStarted---" + url);
                super.onPageStarted(view, url, favicon);
                if (mWebviewNews.canGoBack()) {
                    mIvBack.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("onPageFinished---" + url);
                super.onPageFinished(view, url);
                if (mWebviewNews.canGoBack()) {
                    mIvBack.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.GONE);
                }
            }
        });
        // Progress updates repeat the visibility check, which keeps the button in step during
        // loads that the WebViewClient callbacks do not catch in time.
        mWebviewNews.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mWebviewNews.canGoBack()) {
                    mIvBack.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The back button steps back in web history; the boolean from goBackWebView is ignored here.
     */
    @Override
    protected void onClick(View view, int id) {
        switch (id) {
            case R.id.iv_back:
                goBackWebView();
                break;
        }
    }

    /**
     * Releases the views bound in onCreateView after the base class has torn down its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBinder.unbind();
    }

    /**
     * Binding happens after the base class has created the root view, since the bound fields are
     * looked up inside that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    //在mWebView处监听返回键
    public boolean goBackWebView() {
        // Returns true when a page was popped from history and false otherwise, so a caller
        // handling the system back key can fall back to default behaviour on false. The null check
        // covers calls made after the views were unbound.
        if (mWebviewNews != null && mWebviewNews.canGoBack()) {
            mWebviewNews.goBack();
            return true;
        } else {
            return false;
        }
    }

}
