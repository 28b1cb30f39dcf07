/*
 * Connects LoginFragment's annotated view fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * the view is absent or of another type and names the field in the message. unbind sets the same
 * eleven fields back to null.
 */
package com.rennorex.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the bindings as cleared.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Every id passed here must exist in the source view with the listed class, or construction
    // fails before the fragment uses any field.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageButton.class);
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
    target.mBtnWatchPassword = Utils.findRequiredViewAsType(source, R.id.btn_watch_password, "field 'mBtnWatchPassword'", ImageButton.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mBtnForgetPassoword = Utils.findRequiredViewAsType(source, R.id.btn_forget_passoword, "field 'mBtnForgetPassoword'", Button.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mBtnLoginQq = Utils.findRequiredViewAsType(source, R.id.btn_login_qq, "field 'mBtnLoginQq'", ImageButton.class);
    target.mBtnLoginSina = Utils.findRequiredViewAsType(source, R.id.btn_login_sina, "field 'mBtnLoginSina'", ImageButton.class);
    target.mBntLoginWechat = Utils.findRequiredViewAsType(source, R.id.btn_login_wechat, "field 'mBntLoginWechat'", ImageButton.class);
    target.mLlLoginOther = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'mLlLoginOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view hierarchy be released while the fragment object lives on.
    target.mBtnCancel = null;
    target.mEtInputPhone = null;
    target.mEtInputPassword = null;
    target.mBtnWatchPassword = null;
    target.mBtnLogin = null;
    target.mBtnForgetPassoword = null;
    target.mBtnRegister = null;
    target.mBtnLoginQq = null;
    target.mBtnLoginSina = null;
    target.mBntLoginWechat = null;
    target.mLlLoginOther = null;
  }
}
