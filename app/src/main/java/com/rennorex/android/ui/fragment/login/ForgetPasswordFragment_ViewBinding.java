/*
 * Binds the fragment's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each of the eight ids in the source view and assigns it to the matching
 * field. unbind drops the reference to the fragment and nulls every field, and it can run only
 * once.
 */
package com.rennorex.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not of the stated
    // class; the quoted field name labels that error.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageButton.class);
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
    target.mBtnWatchPassword = Utils.findRequiredViewAsType(source, R.id.btn_watch_password, "field 'mBtnWatchPassword'", ImageButton.class);
    target.mEtInputPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_input_password_again, "field 'mEtInputPasswordAgain'", EditText.class);
    target.mEtInputAuth = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'mEtInputAuth'", EditText.class);
    target.mTvGetAuth = Utils.findRequiredViewAsType(source, R.id.tv_get_auth, "field 'mTvGetAuth'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.mBtnCancel = null;
    target.mEtInputPhone = null;
    target.mEtInputPassword = null;
    target.mBtnWatchPassword = null;
    target.mEtInputPasswordAgain = null;
    target.mEtInputAuth = null;
    target.mTvGetAuth = null;
    target.mBtnLogin = null;
  }
}
