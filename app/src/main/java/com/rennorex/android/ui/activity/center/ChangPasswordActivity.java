/*
 * Runs a password-change screen in which the user enters a phone number, old password, new
 * password twice and a verification code. Text watchers on all five fields re-check the whole form
 * after every edit and switch the confirm and get-code buttons between clickable and greyed
 * drawables. A confirm tap copies the trimmed field values into fields, validates them in a fixed
 * order, and only then sends phone, code, old and new password through mServiceApi. A success
 * answer shows the server message, empties the fields and closes the screen.
 */
package com.rennorex.android.ui.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.ChangPasswordBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.AuthHandler;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.ToastUtils;

public class ChangPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText mEtNewPasswordAgain;
    @BindView(R.id.et_auth)
    EditText mEtAuth;
    @BindView(R.id.tv_getAuth)
    TextView mBtnGetAuth;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Snapshots of the trimmed inputs, filled by getInputData and read by checkData and
     * changPassword, so they are only current right after getInputData runs.
     */
    private String mPhone;
    private String mNewPassword;
    private String mNewPasswordAgain;
    private String mAuth;
    /**
     * Results of the phone-format and password-match checks, set on each checkData call and read
     * only inside it.
     */
    private boolean mIsPhone;
    private boolean mIsEquels;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    private String mOldPassword;

    @Override
    public int getViewRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.change_password), false, null);
        // The same AuthHandler.CHANGEPASSWORD key is passed again when the code is requested in
        // onClick, so both calls refer to one code flow on mBtnGetAuth.
        AuthHandler.getInstance().initAuth(mBtnGetAuth, AuthHandler.CHANGEPASSWORD);
    }

    /**
     * Tests in a fixed order and shows a toast only for the first failure: the five empty checks
     * come first, then phone format, then the match of the two new passwords. For example, an
     * empty phone with mismatched passwords reports only the missing phone and returns false.
     */
    private boolean checkData() {

        boolean isValid = false;
        mIsPhone = CheckUtil.isCelPhoneNo(mPhone);
        // Compares the trimmed values, so "abc123 " and "abc123" count as equal; getText never
        // returns null, so equals cannot fail here once getInputData has run.
        mIsEquels = (mNewPassword.equals(mNewPasswordAgain));
        if (isEmpty(mPhone)) {
            ToastUtils.showShortToastSafe(this, "请输入手机号码");
        } else if (isEmpty(mOldPassword)) {
            ToastUtils.showShortToastSafe(this, "请输入旧密码");
        } else if (isEmpty(mNewPassword)) {
            ToastUtils.showShortToastSafe(this, "请输入新密码");
        } else if (isEmpty(mNewPasswordAgain)) {
            ToastUtils.showShortToastSafe(this, "请再次输入新密码");
        } else if (isEmpty(mAuth)) {
            ToastUtils.showShortToastSafe(this, "请输入验证码");
        } else if (!mIsPhone) {
            ToastUtils.showShortToastSafe(this, "请输入正确的手机号码");
        } else if (!mIsEquels) {
            ToastUtils.showShortToastSafe(this, "两次输入的密码不一致");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Must run before checkData, which reads these fields; before the first call they are still
     * null.
     */
    private void getInputData() {
        mPhone = getText(mEtPhone);
        mNewPassword = getText(mEtNewPassword);
        mNewPasswordAgain = getText(mEtNewPasswordAgain);
        mOldPassword = getText(mEtOldPassword);
        mAuth = getText(mEtAuth);
    }

    /**
     * 获取输入框文本
     */
    public String getText(TextView textView) {
        // Trims surrounding spaces, so a field holding only spaces counts as empty in checkData.
        return textView.getText().toString().trim();
    }

    /**
     * 清除状态
     */
    public void clearState(TextView... textViews) {
        // Setting empty text on an EditText fires its watcher, so clearing the phone field also
        // greys out both buttons; an empty argument list does nothing.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText("");
        }
    }

    @Override
    protected void initListener() {

        // The activity itself is the listener; onClick below handles the tap by its
        // R.id.tv_getAuth id.
        mBtnGetAuth.setOnClickListener(this);


        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The get-code button depends on the phone alone, so it is updated only by this
                // watcher.
                if (!CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())) {
                    mBtnGetAuth.setClickable(false);
                    mBtnGetAuth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                } else {
                    mBtnGetAuth.setClickable(true);
                    mBtnGetAuth.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                }
                // Confirm is enabled only when the phone passes CheckUtil, each of the three
                // passwords has at least 6 characters after trimming, and the code field is
                // non-empty without trimming. For example, an old password typed as " ab12c "
                // trims to 5 characters and keeps confirm disabled.
                if (CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())
                        && mEtOldPassword.getText().toString().trim().length() >= 6
                        && mEtNewPassword.getText().toString().trim().length() >= 6
                        && mEtNewPasswordAgain.getText().toString().trim().length() >= 6
                        && mEtAuth.getText().toString().length() != 0) {
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }

            }
        });

        mEtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Repeats the phone watcher's confirm check; every field re-reads all five inputs,
                // so the result does not depend on which field was edited last.
                if (CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())
                        && mEtOldPassword.getText().toString().trim().length() >= 6
                        && mEtNewPassword.getText().toString().trim().length() >= 6
                        && mEtNewPasswordAgain.getText().toString().trim().length() >= 6
                        && mEtAuth.getText().toString().length() != 0) {
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });

        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same confirm rule as the other watchers, evaluated after each change to the new
                // password.
                if (CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())
                        && mEtOldPassword.getText().toString().trim().length() >= 6
                        && mEtNewPassword.getText().toString().trim().length() >= 6
                        && mEtNewPasswordAgain.getText().toString().trim().length() >= 6
                        && mEtAuth.getText().toString().length() != 0) {
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });

        mEtNewPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same confirm rule, evaluated after each change to the repeated new password.
                if (CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())
                        && mEtOldPassword.getText().toString().trim().length() >= 6
                        && mEtNewPassword.getText().toString().trim().length() >= 6
                        && mEtNewPasswordAgain.getText().toString().trim().length() >= 6
                        && mEtAuth.getText().toString().length() != 0) {
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }

            }
        });

        mEtAuth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same confirm rule; a single space in the code field already counts here, though
                // checkData later trims it and rejects it.
                if (CheckUtil.isCelPhoneNo(mEtPhone.getText().toString())
                        && mEtOldPassword.getText().toString().trim().length() >= 6
                        && mEtNewPassword.getText().toString().trim().length() >= 6
                        && mEtNewPasswordAgain.getText().toString().trim().length() >= 6
                        && mEtAuth.getText().toString().length() != 0) {
                    mBtnConfirm.setClickable(true);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnConfirm.setClickable(false);
                    mBtnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }

            }
        });

    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.tv_getAuth:
                // Sends the trimmed phone number, so leading or trailing spaces typed by the user
                // are not part of the request.
                AuthHandler.getInstance().startCountDown(mServiceApi, mBtnGetAuth, AuthHandler.CHANGEPASSWORD, this, getText(mEtPhone));
                break;
            //提交密码
            case R.id.btn_confirm:
                changPassword();
                break;

            default:
                break;
        }
    }

    private void changPassword() {
        // Reads the inputs first, since checkData and the request below both use the copied field
        // values, not the views.
        getInputData();
        if (checkData()) {
            mServiceApi.changPassowrd(mPhone,
                    mAuth, mOldPassword,
                    mNewPassword)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<ChangPasswordBean>(this) {
                        @Override
                        protected void _onNext(ChangPasswordBean bean) {
                            // Both a "200" status and CheckUtil.checkRespose must pass before the
                            // message is shown, the fields are cleared and the screen finishes;
                            // with status "200" and a failing checkRespose, nothing further
                            // happens in this method.
                            if ("200".equals(bean.status)) {
                                if (CheckUtil.checkRespose(bean)) {
                                    ToastUtils.showShortToastSafe(mContext, bean.message);
                                    clearState(mEtPhone, mEtNewPassword, mEtNewPasswordAgain, mEtOldPassword);
                                    ChangPasswordActivity.this.finish();
                                }

                            } else {
                                // Any status other than "200" shows this fixed message instead of
                                // the server's.
                                ToastUtils.showShortToastSafe(mContext, "账号不存在或密码错误！");

                            }


                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }
}
