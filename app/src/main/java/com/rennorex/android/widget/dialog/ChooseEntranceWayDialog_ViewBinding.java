/*
 * Binds ChooseEntranceWayDialog's four text fields to their views by id when it is constructed,
 * and nulls them in unbind, which throws if called a second time. Each lookup fails at once if the
 * layout lacks the id or gives it a view of another type.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ChooseEntranceWayDialog_ViewBinding implements Unbinder {
  private ChooseEntranceWayDialog target;

  @UiThread
  public ChooseEntranceWayDialog_ViewBinding(ChooseEntranceWayDialog target, View source) {
    this.target = target;

    target.mTvWayPassword = Utils.findRequiredViewAsType(source, R.id.tv_way_password, "field 'mTvWayPassword'", TextView.class);
    target.mTvWayCoin = Utils.findRequiredViewAsType(source, R.id.tv_way_coin, "field 'mTvWayCoin'", TextView.class);
    target.mTvWayPublic = Utils.findRequiredViewAsType(source, R.id.tv_way_public, "field 'mTvWayPublic'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEntranceWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the dialog.
    this.target = null;

    target.mTvWayPassword = null;
    target.mTvWayCoin = null;
    target.mTvWayPublic = null;
    target.mTvCancel = null;
  }
}
