/*
 * Connects MyFansPagerAdapter's annotated fields to views in an inflated page. The constructor
 * looks up rv_focus and loading in source and throws if either is missing or of the wrong type.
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

public class MyFansPagerAdapter_ViewBinding implements Unbinder {
  private MyFansPagerAdapter target;

  @UiThread
  public MyFansPagerAdapter_ViewBinding(MyFansPagerAdapter target, View source) {
    this.target = target;

    target.mmRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mmRvFocus'", V_RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansPagerAdapter target = this.target;
    // unbind nulls the target first, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRvFocus = null;
    target.progress = null;
  }
}
