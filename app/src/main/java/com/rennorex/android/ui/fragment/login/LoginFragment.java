/*
 * Shows a phone-and-password login form plus three third-party sign-in buttons, and signs the user
 * in through either route. Two text watchers keep the login button clickable only while the phone
 * passes CheckUtil.isCelPhoneNo and the trimmed password has at least six characters. onClick
 * dispatches by view id to login(), to the social-login SDK through authListener, or to listeners
 * the host sets. Both routes first register for push and build a push account string, send it to
 * the server with the credentials, and on success store the response in QiApplication, call
 * LoginHXHelper.loginHX, set result 1002 and finish the host activity.
 */
package com.rennorex.android.ui.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.bean.LoginThirdBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.hx.ui.LoginHXHelper;
import com.rennorex.android.interfaces.OnCancelClick;
import com.rennorex.android.ui.activity.center.BindPhoneActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.StringUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushServiceV3;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragment extends BaseFragment {


    /**
     * Push token read from QiApplication right after initXGPush starts a registration. Its
     * callback stores the token later, so this holds whatever token the application had at that
     * moment.
     */
    private String mToken;
    /**
     * Push account sent to the server. initAccount builds it as the trimmed phone text followed by
     * mToken.
     */
    private String mAccount;


    /**
     * Implemented by the host to open the forget-password and register screens. onClick forwards
     * the clicked view to it.
     */
    public interface onForgetPassowordOrRegisterBtnClick {
        void ForgetPassowordBtnClick(View view);

        void RegisterBtnClick(View view);
    }

    /**
     * Set through setOnForgetPassowordOrRegisterBtnClick. While it is null, the forget and
     * register buttons do nothing.
     */
    private onForgetPassowordOrRegisterBtnClick mListener;
    /**
     * These views are filled by LoginFragment_ViewBinding from the fragment_login layout and are
     * null again after unbind.
     */
    @BindView(R.id.btn_cancel)
    ImageButton mBtnCancel;
    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.btn_watch_password)
    ImageButton mBtnWatchPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_forget_passoword)
    Button mBtnForgetPassoword;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.btn_login_qq)
    ImageButton mBtnLoginQq;
    @BindView(R.id.btn_login_sina)
    ImageButton mBtnLoginSina;
    @BindView(R.id.btn_login_wechat)
    ImageButton mBntLoginWechat;
    @BindView(R.id.ll_login_other)
    LinearLayout mLlLoginOther;
    /**
     * Created in initView, so every click path that shows it depends on initView having run first.
     */
    private LoadingDialog mLoadingDialog;
    private OnCancelClick mOnCancelClickListener;
    /**
     * True while the password is masked. The eye button flips it after each toggle.
     */
    private boolean isHidden = true;
    /**
     * Kept by login() so the success callback can hand the same password to setLoginRspBean after
     * the request returns.
     */
    private String password = "";

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected void initView(View view) {
        // The login button starts unclickable with no matching background. Only the text watchers
        // below turn it on.
        mLoadingDialog = new LoadingDialog(getBaseActivity());
        mBtnLogin.setClickable(false);
        // Registers for push as soon as the view exists, so a token may already be stored by the
        // time a login reads it.
        initXGPush();
    }

    @Override
    protected void iniListener() {
        // Switches between plain and masked text based on isHidden, then flips the flag so the
        // next press does the opposite.
        mBtnWatchPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHidden) {
                    //设置EditText文本为可见的
                    mEtInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    mEtInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                //刷新
                mEtInputPassword.postInvalidate();
                //光标移到末尾
                mEtInputPassword.setSelection(mEtInputPassword.getText().length());
            }
        });


        // Both fields carry the same check, so editing either one re-evaluates the button.
        mEtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is trimmed before counting. "  abcde  " counts as 5 characters and
                // keeps the button off, while "abcdef" with a phone accepted by isCelPhoneNo turns
                // it on.
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().trim().length() >= 6) {
                    mBtnLogin.setClickable(true);
                    // The background is swapped together with clickability so the button's look
                    // matches whether it reacts.
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
                } else {
                    mBtnLogin.setClickable(false);
                    mBtnLogin.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
                }
            }
        });

        // Mirrors the phone watcher, so the button state stays correct whichever field is edited
        // last.
        mEtInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString()) && mEtInputPassword.getText().toString().trim().length() >= 6) {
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
        // Dispatches on the view id. Cancel, forget and register act only when the host has set
        // the matching listener.
        switch (id) {
            case R.id.btn_cancel:
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.cancelClick();
                }
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_forget_passoword:
                if (mListener != null) {
                    mListener.ForgetPassowordBtnClick(view);
                }
                break;
            case R.id.btn_register:
                if (mListener != null) {
                    mListener.RegisterBtnClick(view);
                }
                break;
            case R.id.btn_login_qq:
                // The dialog is shown before authorization starts. authListener dismisses it in
                // onComplete, onError and onCancel alike.
                mLoadingDialog.show();
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.btn_login_sina:
                mLoadingDialog.show();
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.btn_login_wechat:
                mLoadingDialog.show();
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }


    /**
     * 登录
     */
    protected void login() {
        // Checks run in a fixed order: phone format, then empty password, then length under 6. The
        // first failure shows its toast and stops without any request.
        if (!CheckUtil.isCelPhoneNo(mEtInputPhone.getText().toString())) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.phoneIsWrong);
        } else {
            password = StringUtil.getDefaultString(mEtInputPassword.getText().toString());
            if (("").equals(password)) {
                ToastUtils.showShortToastSafe(getActivity(), R.string.passwordIsNull);
            } else if (password.length() < 6) {
                ToastUtils.showShortToastSafe(getActivity(), R.string.minPwd);
            } else {
                mLoadingDialog.show();
                // Restarts push registration and reads the token before building the account
                // string. A token delivered later by the callback does not reach this request.
                initXGPush();
                mToken = QiApplication.getInstance().getXgToken();
                mAccount = initAccount(mToken);
                // The subscriber is stored through setSubscriber and fetched back by
                // getSubscribe() in the request below, so it must be set before subscribing.
                setSubscriber(new Subscriber<LoginRspBean>() {
                    @Override
                    public void onCompleted() {
                        mLoadingDialog.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialog.dissmiss();
                        e.printStackTrace();
                        LogUtils.d(TAG, "登录失败");
                    }

                    @Override
                    public void onNext(final LoginRspBean loginRspBean) {
                        // CheckUtil.checkRes decides success or failure from the response. Failure
                        // shows the server's message as a toast.
                        CheckUtil.checkRes(loginRspBean, new CheckUtil.IRes() {
                            @Override
                            public void onSuccess() {
                                LogUtils.d(TAG, "loginSuccess");
                                // Saves the response together with the password kept from the
                                // form.
                                QiApplication.getInstance().setLoginRspBean(loginRspBean, password);

                                LogUtils.e("loginRspBean.getResult().getEasemobUserName()----" + loginRspBean.getResult().getEasemobUserName());
                                LoginHXHelper.getInstance().loginHX(loginRspBean.getResult().getEasemobUserName(), loginRspBean.getResult().getEasemobPassword(), getActivity());

                                // Reports result code 1002 to the activity that launched this one,
                                // then closes it.
                                getActivity().setResult(1002);
                                getActivity().finish();
                            }

                            @Override
                            public void onFailed(BaseRespBean baseRespBean) {
                                LogUtils.d(TAG, "loginFailed");
                                ToastUtils.showShortToastSafe(getContext(), baseRespBean.message);
                            }
                        });
                    }
                });

                // The network call runs on the io scheduler and its results arrive on the main
                // thread, because the callbacks touch the dialog, toasts and activity. The phone
                // and password are read straight from the fields here.
                NetManager.getInstance(getContext()).getDefault().login(mEtInputPhone.getText().toString(), mEtInputPassword.getText().toString(), mAccount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(getSubscribe());
            }
        }
    }

    /**
     * @param token mToken
     * @return mToken对应的账号，
     */
    private String initAccount(String token) {

        // The account is the trimmed phone text plus the mToken field. For example, a phone of
        // "13800000000" and a token of "abc" give "13800000000abc". On the third-party path the
        // phone field may be empty, which leaves just the token.
        String account = mEtInputPhone.getText().toString().trim();
        Context context = QiApplication.getContext();
        // Registers push under this account, starts the push service, and returns the same string
        // so the server receives the account that was registered.
        XGPushManager.registerPush(context, account + mToken);
        Intent service = new Intent(context, XGPushServiceV3.class);
        context.startService(service);
        return account + mToken;
    }


    /**
     * 忘记密码/注册Listener
     *
     * @param listener
     */
    public void setOnForgetPassowordOrRegisterBtnClick(onForgetPassowordOrRegisterBtnClick listener) {
        mListener = listener;
    }

    /**
     * 第三方平台授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Dismissed before the server request, so no dialog shows while loginThird runs.
            mLoadingDialog.dissmiss();
            // Collects every key and value the platform returned as "key : value" lines, logged
            // after the request is started.
            String platformData = "";
            for (String key : data.keySet()) {
                platformData = platformData + key + " : " + data.get(key) + "\n";
            }
            HashMap<String, String> bodyMap = new HashMap<>();
            // QQ and WeChat read "openid" and Sina reads "uid". Each platform stores that id under
            // "openId" in SPUtils and writes a ThirdType equal to its thirdFrom string. Any other
            // platform adds neither.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                bodyMap.put("qqOpenId", data.get("openid"));
                bodyMap.put("thirdFrom", "3");
                SPUtils.getInstance().putString("openId", data.get("openid"));
                SPUtils.getInstance().putInt("ThirdType", 3);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                bodyMap.put("weiboOpenId", data.get("uid"));
                bodyMap.put("thirdFrom", "1");
                SPUtils.getInstance().putString("openId", data.get("uid"));
                SPUtils.getInstance().putInt("ThirdType", 1);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                bodyMap.put("openId", data.get("openid"));
                bodyMap.put("thirdFrom", "2");
                SPUtils.getInstance().putString("openId", data.get("openid"));
                SPUtils.getInstance().putInt("ThirdType", 2);
            }
            // These fields are sent for every platform. A key missing from the platform data is
            // put as null.
            bodyMap.put("userHead", data.get("iconurl"));
            bodyMap.put("nickname", data.get("name"));
            bodyMap.put("regisFrom", "2");
            StringBuilder bodyText = new StringBuilder();
            for (String key : bodyMap.keySet()) {
                bodyText.append(key + " : " + bodyMap.get(key) + "\n");
            }
            LogUtils.e(TAG, "bodyMap:" + bodyText);
            initXGPush();
            mToken = QiApplication.getInstance().getXgToken();
            mAccount = initAccount(mToken);
            // The push account built from the current token goes to the server under "xgPush".
            bodyMap.put("xgPush", mAccount);
            mServiceApi.loginThird(bodyMap).compose(RxSchedulers.<BaseRespBean>io_main()).subscribe(new RxSubscriber<BaseRespBean>() {
                @Override
                protected void _onNext(BaseRespBean baseRespBean) {
                    // The response is cast to LoginThirdBean. Any other BaseRespBean subtype would
                    // throw ClassCastException here.
                    final LoginThirdBean loginRspBean = (LoginThirdBean) baseRespBean;
                    // Branches on the status string. "400" is only logged and "500" shows a toast,
                    // while other statuses and network errors (_onError is empty) leave the user
                    // on this screen with no feedback.
                    if ("200".equals(baseRespBean.status)) {
                        LogUtils.d(TAG, "loginSuccess");
                        QiApplication.getInstance().setLoginRspBeanThird(loginRspBean);
                        // Reads the Easemob credentials back from the static
                        // QiApplication.loginRspBeanThird just set above.
                        LoginHXHelper.getInstance().loginHX(QiApplication.loginRspBeanThird.getResult().getEasemobUserName(), QiApplication.loginRspBeanThird.getResult().getEasemobPassword(), getActivity());

                        // Only a null mobile reaches the bind-phone screen, with isLoginEnd set to
                        // true. An empty string fails the outer test and skips it.
                        if (loginRspBean.getResult().getMobile() == null) {
                            SPUtils.getInstance().putBoolean("isNoBindPhone", true);
                            if (("").equals(loginRspBean.getResult().getMobile()) || loginRspBean.getResult().getMobile() == null) {
                                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                intent.putExtra("isLoginEnd", true);
                                getActivity().startActivity(intent);
                            }
                        }


                        // Runs whether or not the bind-phone screen was opened, so that screen
                        // starts as this activity finishes.
                        getActivity().setResult(1002);
                        getActivity().finish();

                    } else if ("400".equals(baseRespBean.status)) {
                        LogUtils.d(TAG, "第三方参数错误！");
                    } else if ("500".equals(baseRespBean.status)) {
                        ToastUtils.showShortToast(getContext(), "服务器错误！");
                    }
                }

                @Override
                protected void _onError(String message) {

                }
            });
            LogUtils.e(platformData);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The "2008" message check alone shows the not-installed toast. Every other error is
            // only logged.
            mLoadingDialog.dissmiss();
            LogUtils.e(TAG, "错误" + t.getMessage());
            if (t.getMessage().contains("2008")) {
                ToastUtils.showShortToast(getActivity(), "未安装应用！");
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization only closes the dialog. Nothing is sent or stored.
            mLoadingDialog.dissmiss();
            LogUtils.e(TAG, "取消第三方登录");
        }
    };

    /**
     * Called from initView, login() and a completed third-party authorization. On success the
     * callback stores the token in QiApplication for the next login to read; a failure is only
     * logged, and the previously stored token stays in use.
     */
    private void initXGPush() {
        Context context = QiApplication.getContext();
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                String token = (String) data;
                QiApplication.getInstance().setXGToken(token);
                Log.e("xgpush", "onSuccess: ");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("xgpush", "onFail: " + errCode + ":" + msg);
            }
        });
        Intent service = new Intent(context, XGPushServiceV3.class);
        context.startService(service);
    }

    /**
     * A null listener makes the cancel button do nothing.
     */
    public void setOnCancelClickListener(OnCancelClick onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }


}
