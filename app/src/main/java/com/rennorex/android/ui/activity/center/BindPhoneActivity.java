/*
 * Binds a phone number to the logged-in account. The user requests an SMS code through
 * AuthHandler, then bindPhone checks the number and code and sends them with memberId and token to
 * blindPhoneNum. Success clears the isNoBindPhone flag, copies the number into the cached
 * third-party login result and closes the page; status 600 clears saved preferences and opens
 * LoginActivity, and any other status shows the server message. When the page is opened with
 * isLoginEnd, result 1002 is set up front.
 */
package com.rennorex.android.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BlindPhoneNumBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.utils.AuthHandler;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号：手机号 + 短信验证码。第三方登录的账号没有手机号时由登录页带 isLoginEnd=true 打开，
 * 这时登录已经完成，本页关闭时同登录页一样返回 1002。
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText mEtPhone;
    private EditText mEtAuth;
    private TextView mTvGetAuth;
    private boolean mIsLoginEnd;

    @Override
    public int getViewRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("绑定手机", false, null);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtAuth = (EditText) findViewById(R.id.et_auth);
        mTvGetAuth = (TextView) findViewById(R.id.tv_getAuth);
        mIsLoginEnd = getIntent().getBooleanExtra("isLoginEnd", false);
        // Setting 1002 at the start means the caller receives it however the page closes, whether
        // by the back key or a successful bind.
        if (mIsLoginEnd) {
            setResult(1002);
        }
        // 倒计时还在走时接着显示
        AuthHandler.getInstance().initAuth(mTvGetAuth, AuthHandler.BINDPHONE);
    }

    @Override
    protected void initListener() {
        mTvGetAuth.setOnClickListener(this);
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.tv_getAuth:
                // The countdown is tied to the BINDPHONE type and receives the phone text as it is
                // at the time of the click.
                AuthHandler.getInstance().startCountDown(mServiceApi, mTvGetAuth, AuthHandler.BINDPHONE, this, UiUtils.getText(mEtPhone));
                break;
            case R.id.btn_confirm:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        final String phone = UiUtils.getText(mEtPhone);
        String code = UiUtils.getText(mEtAuth);
        // The number format is checked locally before any request; the code only has to be
        // non-empty.
        if (!CheckUtil.isCelPhoneNo(phone)) {
            ToastUtils.showShortToastSafe(this, R.string.phoneIsWrong);
            return;
        }
        if (code.length() == 0) {
            ToastUtils.showShortToastSafe(this, R.string.authIsNull);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", QiApplication.getInstance().getMemberId());
        map.put("token", QiApplication.getInstance().getToken());
        map.put("mobile", phone);
        map.put("code", code);
        mSubscription = mServiceApi.blindPhoneNum(map)
                .compose(RxSchedulers.<BlindPhoneNumBean>io_main())
                .subscribe(new RxSubscriber<BlindPhoneNumBean>(this) {
                    @Override
                    protected void _onNext(BlindPhoneNumBean bean) {
                        // Status is a string here; putting the literal first also handles a null
                        // status, which falls through to the last branch.
                        if ("200".equals(bean.status)) {
                            SPUtils.getInstance().putBoolean("isNoBindPhone", false);
                            // 第三方登录返回里的手机号此前为空，补上
                            if (QiApplication.loginRspBeanThird != null && QiApplication.loginRspBeanThird.getResult() != null) {
                                QiApplication.loginRspBeanThird.getResult().setMobile(phone);
                            }
                            ToastUtils.showShortToastSafe(mContext, "绑定成功");
                            // With isLoginEnd, the 1002 result set in initView is delivered on
                            // this finish.
                            finish();
                        } else if ("600".equals(bean.status)) {
                            ToastUtils.showShortToast(mContext, bean.message);
                            // Clears every value stored through this SPUtils instance before
                            // sending the user to login; this page itself is not finished.
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(mContext, LoginActivity.class);
                        } else {
                            ToastUtils.showShortToastSafe(mContext, bean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
