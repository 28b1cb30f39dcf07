/*
 * Checks sign-in flows on LoginActivity, whose login, register and forgot-password fragments are
 * reached through buttons and located by shown, which returns the root view of the visible
 * fragment of a class. openLogin clears stored preferences and starts a fresh activity before each
 * test, so flags from earlier sign-ins do not carry over. logIn fills the visible login fragment
 * and taps its button. A finishing activity with result code 1002 is what passwordLogin and
 * thirdPartyLogin treat as signed in.
 */
package com.rennorex.android.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.hyphenate.chat.EMClient;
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

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1-A4: password login, third-party login, register, forgot password, all on LoginActivity. */
public class SignInTest extends AccountTest {

    /**
     * Replaced before every test by openLogin.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        // Cleared so stored values such as isNoBindPhone, asserted in thirdPartyLogin, start
        // unset.
        SPUtils.getInstance().clear();
        login = start(LoginActivity.class, new Intent());
    }

    private View shown(Class<? extends Fragment> cls) {
        // Only a visible instance counts, so a fragment still held by the manager but hidden does
        // not match; with none visible the test fails naming the class.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private void logIn(String mobile, String password) {
        // The fragment is looked up on each call, so logIn works again after the register or reset
        // flows return to the login page.
        View f = shown(LoginFragment.class);
        type(f, R.id.et_input_phone, mobile);
        type(f, R.id.et_input_password, password);
        click(f, R.id.btn_login);
    }

    /** A1: the button waits for a valid phone and 6+ trimmed characters; a wrong password is refused; the right one signs in. */
    @Test
    public void passwordLogin() {
        String mobile = register("13920000001", "abc123");
        View f = shown(LoginFragment.class);
        View button = f.findViewById(R.id.btn_login);
        type(f, R.id.et_input_phone, mobile);
        // The padded password trims to four characters, under the six needed, so the button stays
        // off even with a valid phone.
        type(f, R.id.et_input_password, " abc1 ");
        assertFalse(button.isClickable());
        // Then the reverse: ten digits for the phone with a valid password, also leaving the
        // button off.
        type(f, R.id.et_input_phone, "1392000000");
        type(f, R.id.et_input_password, "abc123");
        assertFalse(button.isClickable());

        // A wrong password keeps the activity open and stores no member id.
        logIn(mobile, "abc124");
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(QiApplication.getInstance().getMemberId());

        logIn(mobile, "abc123");
        assertTrue(button.isClickable());
        // Success shows as a finishing activity with result 1002, a token, the chat client's
        // current user equal to the login response's getEasemobUserName, and realNameStatus
        // answering status 200 for the new id and token.
        waitFor("login finishes", login::isFinishing);
        assertEquals(1002, Shadows.shadowOf(login).getResultCode());
        assertNotNull(QiApplication.getInstance().getToken());
        assertEquals(QiApplication.loginRspBean.getResult().getEasemobUserName(), EMClient.getInstance().getCurrentUser());
        assertEquals(200, api().realNameStatus(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken())
                .toBlocking().first().getStatus());

        // A second LoginActivity's cancel button inside fl_login finishes it with no wait.
        LoginActivity again = start(LoginActivity.class, new Intent());
        click(again.findViewById(R.id.fl_login), R.id.btn_cancel);
        assertTrue(again.isFinishing());
    }

    /** A2: a cancelled authorization signs nobody in; a QQ profile signs in, and an account without phone goes on to bind one. */
    @Test
    public void thirdPartyLogin() {
        // With no platform info set the tap yields no profile, and the activity must stay open
        // with no member id.
        UMShareAPI.setPlatformInfo(null);
        click(shown(LoginFragment.class), R.id.btn_login_qq);
        assertFalse(login.isFinishing());
        assertNull(QiApplication.getInstance().getMemberId());

        // The name entry is expected back as the nickname once login finishes.
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "qq-13920000002");
        profile.put("name", "小秋");
        profile.put("iconurl", "http://127.0.0.1/head.png");
        UMShareAPI.setPlatformInfo(profile);
        click(shown(LoginFragment.class), R.id.btn_login_qq);
        waitFor("login finishes", login::isFinishing);
        // Cleared straight after so the static profile does not reach other tests.
        UMShareAPI.setPlatformInfo(null);
        assertEquals(1002, Shadows.shadowOf(login).getResultCode());
        assertEquals("小秋", QiApplication.getInstance().getNickName());
        assertEquals(QiApplication.loginRspBeanThird.getResult().getEasemobUserName(), EMClient.getInstance().getCurrentUser());
        // This account has no phone, so isNoBindPhone is stored true and BindPhoneActivity starts
        // with isLoginEnd set.
        assertTrue(SPUtils.getInstance().getBoolean("isNoBindPhone"));
        Intent bind = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isLoginEnd", false));
    }

    /** A3: register and cancel switch fragments; the agreement opens; mismatch, no consent, wrong code refused; the new account logs in. */
    @Test
    public void register() {
        // Register then cancel checks the fragments swap both ways before the real registration
        // begins.
        click(shown(LoginFragment.class), R.id.btn_register);
        click(shown(RegisterFragment.class), R.id.btn_cancel);
        click(shown(LoginFragment.class), R.id.btn_register);
        View f = shown(RegisterFragment.class);

        click(f, R.id.tv_agreement);
        // The agreement link starts WebViewActivity with the asset URL in its url extra.
        Intent page = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/user_agreement.htm", page.getStringExtra("url"));

        String mobile = "13920000003";
        // The returned code is typed later, and wrong(code) gives one the server refuses.
        String code = askCode(f, R.id.et_input_phone, R.id.tv_get_auth, mobile);
        type(f, R.id.et_input_password, "pass123");
        type(f, R.id.et_input_password_again, "pass124");
        type(f, R.id.input_auth, code);
        // Refusals are tried in this order: mismatched passwords, then unchecked agreement, then
        // wrong code, each cleared before the next so every tap has a single reason to fail.
        click(f, R.id.btn_register);
        waitToast(login.getString(R.string.twicePwdNotEql));
        type(f, R.id.et_input_password_again, "pass123");
        CheckBox agreed = (CheckBox) f.findViewById(R.id.cb_agreed);
        agreed.setChecked(false);
        click(f, R.id.btn_register);
        waitToast(login.getString(R.string.agreeProtocal));
        agreed.setChecked(true);
        type(f, R.id.input_auth, wrong(code));
        click(f, R.id.btn_register);
        waitToast("验证码错误或已过期");
        type(f, R.id.input_auth, code);
        click(f, R.id.btn_register);
        waitToast("注册成功");
        endCountdown();

        // The new account's password logs in from the login fragment the register flow returned
        // to.
        logIn(mobile, "pass123");
        waitFor("login finishes", login::isFinishing);
    }

    /** A4: a wrong code is refused; after the reset the old password fails and the new one logs in. */
    @Test
    public void forgotPassword() {
        String mobile = register("13920000004", "old123");
        click(shown(LoginFragment.class), R.id.btn_forget_passoword);
        View f = shown(ForgetPasswordFragment.class);
        // Same order as registration: a wrong code in editText2 is refused before the right one
        // resets the password.
        String code = askCode(f, R.id.et_input_phone, R.id.tv_get_auth, mobile);
        type(f, R.id.et_input_password, "new123");
        type(f, R.id.et_input_password_again, "new123");
        type(f, R.id.editText2, wrong(code));
        click(f, R.id.btn_login);
        waitToast("验证码错误或已过期");
        type(f, R.id.editText2, code);
        click(f, R.id.btn_login);
        waitToast("密码重置成功，请重新登录");
        endCountdown();

        // The old password now fails with the usual error and the new one finishes the activity.
        logIn(mobile, "old123");
        waitToast("账号或密码错误");
        logIn(mobile, "new123");
        waitFor("login finishes", login::isFinishing);
    }
}
