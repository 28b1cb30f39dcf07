/*
 * Binds MyFanssAdapter's four @BindView fields. The constructor looks up each id inside the given
 * row view and assigns the result to the adapter, and unbind sets those fields back to null.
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

public class MyFanssAdapter_ViewBinding implements Unbinder {
  private MyFanssAdapter target;

  @UiThread
  public MyFanssAdapter_ViewBinding(MyFanssAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the field name is included in the message.
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFanssAdapter target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // the binder no longer holds the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFocus = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
  }
}
