/*
 * Binds SettingFragment's settings rows (security, push, declare, feedback, about) and its logout
 * button from the supplied root, then clears all six on unbind.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    // source must be the fragment's inflated view; ids outside it are not found.
    this.target = target;

    // Five TextViews and one Button; each lookup throws on a missing id or a wrong type, and the
    // lookups after it do not run.
    target.mTvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
    target.mTvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'mTvPush'", TextView.class);
    target.mTvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'mTvDeclare'", TextView.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // The second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecurity = null;
    target.mTvPush = null;
    target.mTvDeclare = null;
    target.mTvFeedback = null;
    target.mTvAbout = null;
    // After this the fragment holds no view references from this binding.
    target.btnLogout = null;
  }
}
