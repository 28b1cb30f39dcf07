/*
 * Binds the three TextView fields of WithdrawRecordAdapter.WithdrawRecordHolder to the views with
 * matching ids under a source view. It uses Butter Knife's Utils.findRequiredViewAsType, which
 * throws when a view is absent or of another type. unbind sets those fields back to null.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.WithdrawRecordHolder target;

  @UiThread
  public WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding(WithdrawRecordAdapter.WithdrawRecordHolder target,
      View source) {
    this.target = target;

    target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'tvWithdrawNum'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.WithdrawRecordHolder target = this.target;
    // Clearing target before the fields makes unbind work only once; a second call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawNum = null;
    target.tvWithdrawTime = null;
    target.tvWithdrawAmount = null;
  }
}
