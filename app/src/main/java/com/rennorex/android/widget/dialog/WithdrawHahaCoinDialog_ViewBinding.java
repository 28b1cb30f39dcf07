/*
 * Wires a WithdrawHahaCoinDialog to its layout. The constructor looks up each view by id in
 * source, requires it to have the expected type and stores it in the matching dialog field; the
 * popup's method buttons are not among them. unbind clears the stored target and then every field
 * it set, and throws IllegalStateException if called again.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class WithdrawHahaCoinDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which is what the second-call check tests.
   */
  private WithdrawHahaCoinDialog target;

  @UiThread
  public WithdrawHahaCoinDialog_ViewBinding(WithdrawHahaCoinDialog target, View source) {
    this.target = target;

    // spin_withdraw_method is the tap target that opens the method popup; the quoted text names
    // the field if the lookup fails.
    target.mSpinWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.spin_withdraw_method, "field 'mSpinWithdrawMethod'", RelativeLayout.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mEtWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'mEtWithdrawAccount'", EditText.class);
    target.mEtWithdrawNum = Utils.findRequiredViewAsType(source, R.id.et_withdraw_num, "field 'mEtWithdrawNum'", EditText.class);
    target.mBtnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvWaySelect = Utils.findRequiredViewAsType(source, R.id.tv_way_select, "field 'mTvWaySelect'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.tvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tvMoeny'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHahaCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so handlers that touch them must not run once
    // unbind has been called.
    target.mSpinWithdrawMethod = null;
    target.mTvWithdrawAccount = null;
    target.mEtWithdrawAccount = null;
    target.mEtWithdrawNum = null;
    target.mBtnWithdraw = null;
    target.mIvClose = null;
    target.mTvWaySelect = null;
    target.mIvMore = null;
    target.tvMoeny = null;
    target.tvAll = null;
  }
}
