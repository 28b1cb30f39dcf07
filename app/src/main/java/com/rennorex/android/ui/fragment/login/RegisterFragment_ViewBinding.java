/*
 * Connects RegisterFragment's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source and writes the view into the fragment;
 * unbind() clears the same fields and the stored target, and may run only once per binding.
 */
package com.rennorex.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the fragment; set to null there, which marks the binding as
   * already cleared.
   */
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all ten views.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageButton.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    target.btnWatchPassword = Utils.findRequiredViewAsType(source, R.id.btn_watch_password, "field 'btnWatchPassword'", ImageButton.class);
    target.etInputPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_input_password_again, "field 'etInputPasswordAgain'", EditText.class);
    target.inputAuth = Utils.findRequiredViewAsType(source, R.id.input_auth, "field 'inputAuth'", EditText.class);
    target.tvGetAuth = Utils.findRequiredViewAsType(source, R.id.tv_get_auth, "field 'tvGetAuth'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.cbAgreed = Utils.findRequiredViewAsType(source, R.id.cb_agreed, "field 'cbAgreed'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding its views after unbinding; the
    // fields then read null.
    target.btnCancel = null;
    target.etInputPhone = null;
    target.etInputPassword = null;
    target.btnWatchPassword = null;
    target.etInputPasswordAgain = null;
    target.inputAuth = null;
    target.tvGetAuth = null;
    target.btnRegister = null;
    target.cbAgreed = null;
    target.tvAgreement = null;
  }
}
