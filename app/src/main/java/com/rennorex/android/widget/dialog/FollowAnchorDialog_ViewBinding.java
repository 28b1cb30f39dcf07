/*
 * Connects FollowAnchorDialog's three button fields to their views by id, and unbind clears them
 * again. The constructor looks up each required view in the given root and casts it to Button.
 * unbind nulls its own target first, so a second call throws instead of clearing twice.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class FollowAnchorDialog_ViewBinding implements Unbinder {
  private FollowAnchorDialog target;

  @UiThread
  public FollowAnchorDialog_ViewBinding(FollowAnchorDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error if the id is absent from source or the view is not a
    // Button, naming the field in the message.
    target.mTvFollowAnchor = Utils.findRequiredViewAsType(source, R.id.tv_follow_anchor, "field 'mTvFollowAnchor'", Button.class);
    target.mTvInformAnchor = Utils.findRequiredViewAsType(source, R.id.tv_inform_anchor, "field 'mTvInformAnchor'", Button.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAnchorDialog target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFollowAnchor = null;
    target.mTvInformAnchor = null;
    target.mTvCancel = null;
  }
}
