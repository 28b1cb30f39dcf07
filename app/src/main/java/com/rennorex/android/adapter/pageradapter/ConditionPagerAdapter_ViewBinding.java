/*
 * Binds the rv_focus view from source into ConditionPagerAdapter's mmRvFocus as a V_RecyclerView.
 * unbind clears both that field and the stored target.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class ConditionPagerAdapter_ViewBinding implements Unbinder {
  private ConditionPagerAdapter target;

  @UiThread
  public ConditionPagerAdapter_ViewBinding(ConditionPagerAdapter target, View source) {
    this.target = target;

    // The lookup is required, so binding fails if source has no rv_focus of this type.
    target.mmRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mmRvFocus'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionPagerAdapter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRvFocus = null;
  }
}
