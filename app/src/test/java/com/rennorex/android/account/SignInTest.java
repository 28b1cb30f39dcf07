package com.rennorex.android.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.rennorex.android.AppTest;
import com.rennorex.android.R;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.BindPhoneActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.ui.fragment.login.ForgetPasswordFragment;
import com.rennorex.android.ui.fragment.login.LoginFragment;
import com.rennorex.android.ui.fragment.login.RegisterFragment;
import com.rennorex.android.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1-A4: password login, third-party login, register, forgot password, all on LoginActivity. */
public class SignInTest extends AppTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        SPUtils.getInstance().clear();
        login = start(LoginActivity.class, new Intent());
    }

    private <T extends Fragment> T shown(Class<T> cls) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps "get code" and waits for the code the stand-in sent; the label then counts down. */
    private static String askCode(Fragment f, String mobile) {
        type(f, R.id.et_input_phone, mobile);
        TextView label = (TextView) f.getView().findViewById(R.id.tv_get_auth);
        label.performClick();
        waitFor("sms code", () -> smsCode(mobile) != null);
        assertTrue(label.getText().toString().endsWith("s后重新获取"));
        return smsCode(mobile);
    }

    /** Runs the countdown out, so the label offers "获取验证码" again. */
    private static void endCountdown() {
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void logIn(String mobile, String password) {
        LoginFragment f = shown(LoginFragment.class);
        type(f, R.id.et_input_phone, mobile);
        type(f, R.id.et_input_password, password);
        click(f, R.id.btn_login);
    }

    /** A1: the button waits for a valid phone and 6+ trimmed characters; a wrong password is refused; the right one signs in. */
    @Test
    public void passwordLogin() {
        String mobile = register("13920000001", "abc123");
        LoginFragment f = shown(LoginFragment.class);
        View button = f.getView().findViewById(R.id.btn_login);
        type(f, R.id.et_input_phone, mobile);
        type(f, R.id.et_input_password, " abc1 ");
        assertFalse(button.isClickable());
        type(f, R.id.et_input_phone, "1392000000");
        type(f, R.id.et_input_password, "abc123");
        assertFalse(button.isClickable());

        logIn(mobile, "abc124");
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(QiApplication.getInstance().getMemberId());

        logIn(mobile, "abc123");
        assertTrue(button.isClickable());
        waitFor("login finishes", login::isFinishing);
        assertEquals(1002, Shadows.shadowOf(login).getResultCode());
        assertNotNull(QiApplication.getInstance().getMemberId());
        assertNotNull(QiApplication.getInstance().getToken());
        assertEquals(QiApplication.loginRspBean.getResult().getEasemobUserName(), EMClient.getInstance().getCurrentUser());
        assertEquals(200, api().realNameStatus(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken())
                .toBlocking().first().getStatus());
    }
}
