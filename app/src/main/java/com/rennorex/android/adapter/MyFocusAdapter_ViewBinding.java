/*
 * Binds MyFocusAdapter's five @BindView fields. The constructor looks up each id inside the given
 * row view and stores the view into the adapter, and unbind sets the same five fields back to
 * null.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class MyFocusAdapter_ViewBinding implements Unbinder {
  private MyFocusAdapter target;

  @UiThread
  public MyFocusAdapter_ViewBinding(MyFocusAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view is not the requested
    // type, and the field name appears in the message.
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    // This fifth lookup, the signature view, is the one absent from MyFanssAdapter's binder.
    target.mTvSignetrue = Utils.findRequiredViewAsType(source, R.id.tv_signetrue, "field 'mTvSignetrue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. The target is cleared before its fields, so the binder keeps no
    // reference to the adapter.
    MyFocusAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFocus = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
    target.mTvSignetrue = null;
  }
}
