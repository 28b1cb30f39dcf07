/*
 * Binds the history screen's list widget to its mmRv field by view id, and on unbind clears that
 * field again.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

/**
 * ButterKnife binding for ConditionActivity; it can be unbound once, and a second call throws.
 */
public class ConditionActivity_ViewBinding implements Unbinder {
  private ConditionActivity target;

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target, View source) {
    this.target = target;

    // Throws if R.id.rv is missing from the layout or is not a V_RecyclerView.
    target.mmRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mmRv'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRv = null;
  }
}
