/*
 * Connects MyFriendsAdapter's annotated fields to a page view. The constructor finds rv_focus and
 * loading in source and throws if either is missing or of the wrong type. unbind clears both
 * fields and releases the target.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class MyFriendsAdapter_ViewBinding implements Unbinder {
  private MyFriendsAdapter target;

  @UiThread
  public MyFriendsAdapter_ViewBinding(MyFriendsAdapter target, View source) {
    this.target = target;

    target.mmRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mmRvFocus'", V_RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsAdapter target = this.target;
    // Because the target is cleared just below, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRvFocus = null;
    target.progress = null;
  }
}
