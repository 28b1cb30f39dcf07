/*
 * Looks up rv_focus and the loading bar in source, assigns them to the target adapter's fields,
 * and keeps the target until unbind.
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

/**
 * Binds rv_focus and the loading bar into MyFansFocusAdapter; both views must be present in source.
 */
public class MyFansFocusAdapter_ViewBinding implements Unbinder {
  private MyFansFocusAdapter target;

  @UiThread
  public MyFansFocusAdapter_ViewBinding(MyFansFocusAdapter target, View source) {
    this.target = target;

    // rv_focus must be a V_RecyclerView, matching the declared field type.
    target.mmRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mmRvFocus'", V_RecyclerView.class);
    // The loading view is cast to ProgressBar, so the layout must declare it as one.
    target.progress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansFocusAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw.
    this.target = null;

    // Both bound views are released, so the adapter no longer holds them after unbinding.
    target.mmRvFocus = null;
    target.progress = null;
  }
}
