/*
 * A password-reset screen: it collects a phone number, a new password typed twice and a
 * verification code, then sends them through mServiceApi.returnPassword. initView prepares the
 * shared AuthHandler for the code label and disables the submit button. iniListener wires the
 * password-visibility toggle and four identical text watchers that re-evaluate the submit button
 * after every edit. onClick routes clicks by view id to one of three actions: requesting a code,
 * submitting after infoCheck passes, or cancelling. Leaving the screen goes through the
 * OnCancelClick set by the host via setOnCancelClickListener.
 */
package com.rennorex.android.ui.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnCancelClick;
import com.rennorex.android.utils.AuthHandler;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.StringUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;

/**
 * 忘记密码
 */

public class ForgetPasswordFragment extends BaseFragment {

    @BindView(R.id.btn_cancel)
    ImageButton mBtnCancel;
    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.btn_watch_password)
    ImageButton mBtnWatchPassword;
    @BindView(R.id.et_input_password_again)
    EditText mEtInputPasswordAgain;
    @BindView(R.id.editText2)
    EditText mEtInputAuth;
    @BindView(R.id.tv_get_auth)
    TextView mTvGetAuth;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * True while both password fields are masked; the toggle flips it after swapping their
     * transformation methods.
     */
    private boolean isHidden = true;
    /**
     * Supplied by the host through setOnCancelClickListener and may still be null when a click
     * arrives.
     */
    private OnCancelClick mOnCancelClickListener;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_forget_password, container, false);
    }

    @Override
    protected void initView(View view) {
        // AuthHandler is a shared singleton; the FORGETPASSWORD mode here matches the mode passed
        // to startCountDown in onClick.
        AuthHandler.getInstance().initAuth(mTvGetAuth, AuthHandler.FORGETPASSWORD);
        // Starts disabled because all fields are empty; the text watchers re-enable it once the
        // inputs qualify.
        mBtnLogin.setClickable(false);
    }

    @Override
    protected void iniListener() {
        mTvGetAuth.setOnClickListener(this);
        // Drives both password fields together, so they are always masked or shown as a pair.
        mBtnWatchPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click reveals both fields because isHidden starts true.
                if (isHidden) {
                    // 设置EditText文本为可见的
                    mEtInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtInputPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 设置EditText文本为隐藏的
                    mEtInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtInputPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                // 切换后将EditText光标置于末尾
                mEtInputPassword.postInvalidate();
                // Uses the current text length as the cursor index, so an 8-character password
                // puts the cursor at 8, after the last character.
                mEtInputPassword.setSelection(mEtInputPassword.getText().length());

                mEtInputPasswordAgain.postInvalidate();
                mEtInputPasswordAgain.setSelection(mEtInputPasswordAgain.getText().length());
            }
        });
        // Each of the four watchers repeats the same full check on every edit, so editing any
        // single field re-evaluates all of them.
        mEtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only when the phone passes isCelPhoneNo, both passwords have at
                // least 6 characters and the code is non-empty. Matching passwords are not
                // required here; infoCheck enforces that on submit.
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().length() >= 6 && mEtInputPasswordAgain.getText().toString().length() >= 6 && mEtInputAuth.getText().toString().length() != 0) {
                    mBtnLogin.setClickable(true);
                    // Sets the clickable state and the background drawable together so the
                    // button's appearance follows whether it can be pressed.
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnLogin.setClickable(false);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });
        mEtInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().length() >= 6 && mEtInputPasswordAgain.getText().toString().length() >= 6 && mEtInputAuth.getText().toString().length() != 0) {
                    mBtnLogin.setClickable(true);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnLogin.setClickable(false);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });

        mEtInputPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().length() >= 6 && mEtInputPasswordAgain.getText().toString().length() >= 6 && mEtInputAuth.getText().toString().length() != 0) {
                    mBtnLogin.setClickable(true);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnLogin.setClickable(false);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });
        mEtInputAuth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().length() >= 6 && mEtInputPasswordAgain.getText().toString().length() >= 6 && mEtInputAuth.getText().toString().length() != 0) {
                    mBtnLogin.setClickable(true);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnLogin.setClickable(false);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });
    }

    @Override
    protected void onClick(View view, int id) {
        // One handler serves three view ids, so each case must end in break to keep the actions
        // apart.
        switch (id) {
            case R.id.btn_cancel:
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.cancelClick();
                }
                break;
            case R.id.btn_login:
                // The button may be clickable while the passwords still differ, so infoCheck runs
                // again before any request is sent.
                if (infoCheck()) {
                    // The phone number, the code and the first password field are sent. The second
                    // field only takes part in local validation.
                    mServiceApi.returnPassword(mEtInputPhone.getText().toString(), mEtInputAuth.getText().toString(), mEtInputPassword.getText().toString())
                            .compose(RxSchedulers.<BaseBean>io_main())
                            .subscribe(new RxSubscriber<BaseBean>() {
                                @Override
                                protected void _onNext(BaseBean bean) {
                                    // The server's message is shown whether the reset succeeded or
                                    // failed.
                                    ToastUtils.showShortToastSafe(getContext(), bean.getMessage());
                                    // Only status 200 counts as success and hands control back
                                    // through the cancel listener. Any other status leaves the
                                    // user on this screen.
                                    if (bean.getStatus() == 200) {
                                        mOnCancelClickListener.cancelClick();
                                    }
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                }
                break;
            case R.id.tv_get_auth:
                // The phone text is passed unvalidated, exactly as typed, together with the label
                // and the FORGETPASSWORD mode.
                AuthHandler.getInstance().startCountDown(mServiceApi, mTvGetAuth, AuthHandler.FORGETPASSWORD, getContext(), mEtInputPhone.getText().toString());
                break;
        }
    }

    // 检查输入信息
    private boolean infoCheck() {
        // Stays false unless every check below passes. The first check that fails shows its own
        // toast and skips the rest.
        boolean isValid = false;

        // getDefaultString normalises the raw field text so the "" comparisons below catch empty
        // input.
        String phoneNum = StringUtil.getDefaultString(UiUtils.getText(mEtInputPhone));
        String password = StringUtil.getDefaultString(UiUtils.getText(mEtInputPassword));
        String password2 = StringUtil.getDefaultString(UiUtils.getText(mEtInputPasswordAgain));
        String authcode = StringUtil.getDefaultString(UiUtils.getText(mEtInputAuth));

        // The order decides which message the user sees. Empty fields are reported first, then
        // length, then mismatch. For example, "abcdef" with "abcdeg" and a code entered passes the
        // length check and fails on equality, showing twicePwdNotEql.
        if ("".equals(phoneNum)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.phoneIsNull);
        } else if (!"".equals(phoneNum) && !CheckUtil.isCelPhoneNo(phoneNum)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.phoneIsWrong);
        } else if ("".equals(password)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.passwordIsNull);
        } else if ("".equals(password2)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.passwordIsNull);
        } else if ("".equals(authcode)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.authIsNull);
        } else if (password.length() < 6 || password2.length() < 6) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.minPwd);
        } else if (!password.equals(password2)) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.twicePwdNotEql);
        } else {
            isValid = true;
        }
        return isValid;
    }

    // 设置取消监听
    public void setOnCancelClickListener(OnCancelClick onCancelClickListener) {
        // Replaces any earlier listener; passing null turns the cancel and success callbacks in
        // onClick into a no-op and a null call respectively.
        mOnCancelClickListener = onCancelClickListener;
    }
}
