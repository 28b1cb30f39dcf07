/*
 * Hosts the login flow in one container. The login fragment is added first, and the register or
 * forgot-password fragment is pushed over it on the back stack while login is hidden. Cancel on a
 * sub-page pops back to login, cancel on login finishes the activity, and activity results are
 * passed on to UMShareAPI.
 */
package com.rennorex.android.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.interfaces.OnCancelClick;
import com.rennorex.android.ui.fragment.login.ForgetPasswordFragment;
import com.rennorex.android.ui.fragment.login.LoginFragment;
import com.rennorex.android.ui.fragment.login.RegisterFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * 登录页：放登录、注册、忘记密码三个 fragment。注册和忘记密码盖在登录之上，取消或完成后回到登录；
 * 登录页的取消关闭本页。登录成功由 LoginFragment 设置结果 1002 并关闭本页。
 */
public class LoginActivity extends BaseActivity implements LoginFragment.onForgetPassowordOrRegisterBtnClick {

    private LoginFragment mLoginFragment;

    /** 注册、忘记密码页的取消：回到登录页 */
    private final OnCancelClick mBackToLogin = new OnCancelClick() {
        @Override
        public void cancelClick() {
            // Popping reverses showOverLogin's transaction: the sub-page is removed and the login
            // fragment is shown again.
            getSupportFragmentManager().popBackStack();
        }
    };

    @Override
    public int getViewRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mLoginFragment = new LoginFragment();
        // The activity itself receives the forgot-password and register button clicks.
        mLoginFragment.setOnForgetPassowordOrRegisterBtnClick(this);
        mLoginFragment.setOnCancelClickListener(new OnCancelClick() {
            @Override
            public void cancelClick() {
                finish();
            }
        });
        // Added without addToBackStack, so popping the stack can never remove the login page
        // itself.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_login, mLoginFragment).commit();
    }

    @Override
    public void ForgetPassowordBtnClick(View view) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.setOnCancelClickListener(mBackToLogin);
        showOverLogin(fragment);
    }

    @Override
    public void RegisterBtnClick(View view) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setOnCancelClickListener(mBackToLogin);
        showOverLogin(fragment);
    }

    private void showOverLogin(Fragment fragment) {
        // hide instead of replace keeps the login fragment, and whatever was typed into it, alive;
        // addToBackStack lets both the back key and popBackStack undo this.
        getSupportFragmentManager().beginTransaction()
                .hide(mLoginFragment)
                .add(R.id.fl_login, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方登录的回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onClick(View v, int id) {
    }
}
