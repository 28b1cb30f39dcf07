/*
 * Binds NewsFragment's back button, title and web view from a given root view and clears them on
 * unbind. Only the two-argument constructor exists, so the caller supplies the fragment's inflated
 * view as source.
 */
package com.rennorex.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    // Kept until unbind, which uses it to reach the fields and then nulls it to mark the binding
    // released.
    this.target = target;

    // iv_back must be an ImageButton or a subclass of it; a plain ImageView there throws.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebviewNews = Utils.findRequiredViewAsType(source, R.id.webview_news, "field 'mWebviewNews'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mWebviewNews = null;
  }
}
