/*
 * Assigns MyFriendssAdapter's four annotated view fields from views found by id in a row, and
 * nulls them again in unbind.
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

public class MyFriendssAdapter_ViewBinding implements Unbinder {
  private MyFriendssAdapter target;

  @UiThread
  public MyFriendssAdapter_ViewBinding(MyFriendssAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendssAdapter target = this.target;
    // unbind may run once. The first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFocus = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
  }
}
