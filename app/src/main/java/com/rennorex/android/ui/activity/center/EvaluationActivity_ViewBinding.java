/*
 * Binds EvaluationActivity's WebView field to the view with id webview_news and clears it on
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once,
 * and a second call throws IllegalStateException.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // Throws if the tree has no webview_news or that view is not a WebView; the quoted field name
    // is used in the error message.
    target.mWebviewNews = Utils.findRequiredViewAsType(source, R.id.webview_news, "field 'mWebviewNews'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebviewNews = null;
  }
}
