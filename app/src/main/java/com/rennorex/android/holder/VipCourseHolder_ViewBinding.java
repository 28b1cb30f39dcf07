/*
 * Binds the four text fields and the divider view of a VipCourseHolder by id, and nulls all five
 * on unbind. A second unbind throws, because the target reference is cleared on the first call.
 * Each lookup fails at construction time if its id is missing from the row layout.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class VipCourseHolder_ViewBinding implements Unbinder {
  private VipCourseHolder target;

  @UiThread
  public VipCourseHolder_ViewBinding(VipCourseHolder target, View source) {
    this.target = target;

    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activityTime, "field 'tvActivityTime'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.tvHoldPeople = Utils.findRequiredViewAsType(source, R.id.tv_holdPeople, "field 'tvHoldPeople'", TextView.class);
    target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_applyPeople, "field 'tvApplyPeople'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check. The other four
    // lookups also require a TextView.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the check above catches any later
    // call.
    this.target = null;

    target.tvActivityTime = null;
    target.tvActivityName = null;
    target.tvHoldPeople = null;
    target.tvApplyPeople = null;
    target.view = null;
  }
}
