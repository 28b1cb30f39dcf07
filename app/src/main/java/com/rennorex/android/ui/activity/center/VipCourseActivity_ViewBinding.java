/*
 * Looks up the tl tab bar and the rv_vip_kec list in VipCourseActivity's view tree and stores them
 * in its mTl and mRvFirst fields, failing if a view is missing or of the wrong type. The
 * one-argument constructor searches the window's decor view. unbind nulls both fields; since
 * target is cleared on the first call, a second call throws IllegalStateException.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class VipCourseActivity_ViewBinding implements Unbinder {
  private VipCourseActivity target;

  @UiThread
  public VipCourseActivity_ViewBinding(VipCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCourseActivity_ViewBinding(VipCourseActivity target, View source) {
    this.target = target;

    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mRvFirst = Utils.findRequiredViewAsType(source, R.id.rv_vip_kec, "field 'mRvFirst'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    target.mRvFirst = null;
  }
}
