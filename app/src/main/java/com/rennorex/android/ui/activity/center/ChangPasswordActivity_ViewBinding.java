/*
 * Binds the password-change screen's seven widgets to its fields by view id, and on unbind sets
 * the same fields back to null so the screen no longer holds the views.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

/**
 * ButterKnife binding for ChangPasswordActivity; each instance binds one activity and can be
 * unbound once.
 */
public class ChangPasswordActivity_ViewBinding implements Unbinder {
  private ChangPasswordActivity target;

  @UiThread
  public ChangPasswordActivity_ViewBinding(ChangPasswordActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPasswordActivity_ViewBinding(ChangPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mEtNewPasswordAgain'", EditText.class);
    target.mEtAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'mEtAuth'", EditText.class);
    target.mBtnGetAuth = Utils.findRequiredViewAsType(source, R.id.tv_getAuth, "field 'mBtnGetAuth'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
  }

  /**
   * A second call throws, because the first call sets target to null before clearing the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordAgain = null;
    target.mEtAuth = null;
    target.mBtnGetAuth = null;
    target.mBtnConfirm = null;
    target.mEtOldPassword = null;
  }
}
