/*
 * Binds a SettingPassworAndCoinDialog's password field, its two buttons and its two labels to
 * views inside source, and clears them again on unbind. The lookups happen in the constructor.
 * unbind must be called at most once, because it drops the target after clearing the fields.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class SettingPassworAndCoinDialog_ViewBinding implements Unbinder {
  private SettingPassworAndCoinDialog target;

  @UiThread
  public SettingPassworAndCoinDialog_ViewBinding(SettingPassworAndCoinDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type, so a layout change breaks binding at once and not at a later
    // use.
    target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassworAndCoinDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPassword = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mTvIntroduce = null;
  }
}
