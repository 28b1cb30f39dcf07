/*
 * Looks up the rv_withdraw_record list in WithdrawRecordActivity's view tree and stores it in
 * mRvFirst, failing if it is missing or not a V_RecyclerView. The one-argument constructor
 * searches the window's decor view. unbind nulls the field; target is cleared on the first call,
 * so a second call throws IllegalStateException.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.mRvFirst = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_record, "field 'mRvFirst'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFirst = null;
  }
}
