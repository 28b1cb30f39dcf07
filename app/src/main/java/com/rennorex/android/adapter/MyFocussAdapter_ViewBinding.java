/*
 * Connects MyFocussAdapter's four @BindView fields to views under a given root and clears them
 * again on unbind. MyFocussAdapter reaches it through ButterKnife.bind(this, view) in
 * onCreateViewHolder, so each new row rebinds all four fields.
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

public class MyFocussAdapter_ViewBinding implements Unbinder {
  private MyFocussAdapter target;

  @UiThread
  public MyFocussAdapter_ViewBinding(MyFocussAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, instead
    // of leaving the field null.
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocussAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.rlFocus = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
  }
}
