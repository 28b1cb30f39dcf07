/*
 * Binds M_SystemMessageActivity's four annotated views by id. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which requires the view to exist with the stated
 * type. unbind nulls those fields again and may run only once.
 */
package com.rennorex.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class M_SystemMessageActivity_ViewBinding implements Unbinder {
  private M_SystemMessageActivity target;

  @UiThread
  public M_SystemMessageActivity_ViewBinding(M_SystemMessageActivity target) {
    // Uses the activity window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M_SystemMessageActivity_ViewBinding(M_SystemMessageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvSysmsg = Utils.findRequiredViewAsType(source, R.id.rv_sysmsg, "field 'rvSysmsg'", RecyclerView.class);
    target.srlSysmsg = Utils.findRequiredViewAsType(source, R.id.srl_sysmsg, "field 'srlSysmsg'", SwipeRefreshLayout.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M_SystemMessageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvSysmsg = null;
    target.srlSysmsg = null;
    target.tvNoMsg = null;
  }
}
