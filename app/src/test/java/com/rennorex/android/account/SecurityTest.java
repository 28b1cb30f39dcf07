/*
 * Runs the sign-out, change-password and bind-phone flows through Robolectric screens, against the
 * API server the tests start. Accounts come either from phone registration or from a QQ sign-in
 * that repeats the app's own session setup. Each flow moves from screen to screen by taking the
 * intent the last activity started and starting it. Results are checked in the UI (toasts,
 * finishing, visibility), in the session and preferences, and by calling the API directly
 * afterwards.
 */
package com.rennorex.android.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.bean.LoginThirdBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.hx.ui.LoginHXHelper;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.BindPhoneActivity;
import com.rennorex.android.ui.activity.center.ChangPasswordActivity;
import com.rennorex.android.ui.activity.center.SecurityActivity;
import com.rennorex.android.ui.activity.center.SettingActivity;
import com.rennorex.android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A5-A7: sign out, change password, bind phone. */
public class SecurityTest extends AccountTest {

    /** Signs in through a QQ account as LoginFragment does (profile, session, no phone yet). */
    private static LoginThirdBean signInQq(String openId) {
        // The openId is the account key, so signing in again with the same openId reaches the same
        // account, as the end of bindPhone relies on.
        Map<String, String> body = new HashMap<>();
        body.put("qqOpenId", openId);
        body.put("thirdFrom", "3");
        body.put("nickname", "小秋");
        body.put("regisFrom", "2");
        LoginThirdBean bean = api().loginThird(body).toBlocking().first();
        QiApplication.getInstance().setLoginRspBeanThird(bean);
        // A sign-in that returns no mobile sets isNoBindPhone, which bindPhone later expects to be
        // cleared by binding.
        if (bean.getResult().getMobile() == null) SPUtils.getInstance().putBoolean("isNoBindPhone", true);
        return bean;
    }

    /** The activity the given one started last, started in turn. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call
        // consumes one recorded start.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** A5: Me -> settings -> sign out ends chat and session (third-party bean too), the server drops the token, login opens. */
    @Test
    public void signOut() {
        // The member id and token are kept before sign-out clears them, because the final server
        // check needs them.
        LoginThirdBean bean = signInQq("qq-13920010001");
        String memberId = QiApplication.getInstance().getMemberId(), token = QiApplication.getInstance().getToken();
        MainActivity main = start(MainActivity.class, new Intent());
        // Also logs in to the chat client, so sign-out has a chat session to end.
        LoginHXHelper.getInstance().loginHX(bean.getResult().getEasemobUserName(), bean.getResult().getEasemobPassword(), main);
        click(main.getWindow().getDecorView(), R.id.rb_me);
        click(main.getWindow().getDecorView(), R.id.ib_setting);
        SettingActivity settings = next(main, SettingActivity.class);

        click(settings.getWindow().getDecorView(), R.id.btn_logout);
        // Sign-out finishes asynchronously, and the settings screen finishing marks when it is
        // done.
        waitFor("sign-out", settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(QiApplication.getInstance().getMemberId());
        assertNull(QiApplication.getInstance().getToken());
        assertNull(QiApplication.loginRspBeanThird);
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // A request with the saved token must now get status 600 from the server.
        assertEquals(600, api().realNameStatus(memberId, token).toBlocking().first().getStatus());
    }

    /** A6: Security -> change password: wrong old password and mismatch refused; then the new password logs in and the old not. */
    @Test
    public void changePassword() {
        String mobile = register("13920010002", "old123");
        signIn(mobile, "old123");
        SecurityActivity security = start(SecurityActivity.class, new Intent());
        // A phone-registered account already has a mobile, so the bind entry is hidden.
        assertEquals(View.GONE, security.findViewById(R.id.tv_bind_phone).getVisibility());
        click(security.getWindow().getDecorView(), R.id.tv_password);
        ChangPasswordActivity change = next(security, ChangPasswordActivity.class);
        View v = change.getWindow().getDecorView();

        // The countdown started here is run out by endCountdown once the flow is done.
        String code = askCode(v, R.id.et_phone, R.id.tv_getAuth, mobile);
        type(v, R.id.et_old_password, "bad123");
        type(v, R.id.et_new_password, "new123");
        // With both the old password wrong and the two new ones different, the mismatch toast is
        // the one expected first.
        type(v, R.id.et_new_password_again, "new124");
        type(v, R.id.et_auth, code);
        click(v, R.id.btn_confirm);
        waitToast("两次输入的密码不一致");
        type(v, R.id.et_new_password_again, "new123");
        click(v, R.id.btn_confirm);
        // With matching new passwords, the wrong old password is now refused.
        waitToast("账号不存在或密码错误！");
        type(v, R.id.et_old_password, "old123");
        click(v, R.id.btn_confirm);
        waitToast("密码修改成功");
        assertTrue(change.isFinishing());
        endCountdown();

        // Status 200 for the new password and 500 for the old one confirm the change on the
        // server.
        assertEquals("200", api().login(mobile, "new123", "").toBlocking().first().status);
        assertEquals("500", api().login(mobile, "old123", "").toBlocking().first().status);
    }

    /** A7: Security shows "bind phone" while unbound; a bad token goes to login; a taken phone and a wrong code are refused; binding hides the entry. */
    @Test
    public void bindPhone() {
        register("13920010003", "abc123");
        signInQq("qq-13920010004");
        // Built through a controller so the same instance can be paused and resumed later to
        // refresh the bind entry.
        ActivityController<SecurityActivity> security = Robolectric.buildActivity(SecurityActivity.class).setup();
        View entry = security.get().findViewById(R.id.tv_bind_phone);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(security.get().getWindow().getDecorView(), R.id.tv_bind_phone);
        BindPhoneActivity bind = next(security.get(), BindPhoneActivity.class);
        View v = bind.getWindow().getDecorView();

        // Overwriting the stored token makes the bind request fail as an invalid session, which
        // must open login and clear the member id.
        SPUtils.getInstance().putString("token", "bad");
        type(v, R.id.et_phone, "13920010004");
        // No code has been requested yet; only the token failure is checked at this step.
        type(v, R.id.et_auth, "123456");
        click(v, R.id.btn_confirm);
        waitFor("login opens", () -> Shadows.shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertNull(QiApplication.getInstance().getMemberId());

        // Signing in again restores a valid session; et_auth still holds the earlier text.
        signInQq("qq-13920010004");
        // This phone belongs to the account registered at the start, so binding it must be
        // refused.
        type(v, R.id.et_phone, "13920010003");
        click(v, R.id.btn_confirm);
        waitToast("该手机号已被绑定");
        String code = askCode(v, R.id.et_phone, R.id.tv_getAuth, "13920010004");
        // wrong() returns a six-digit code that always differs from the real one.
        type(v, R.id.et_auth, wrong(code));
        click(v, R.id.btn_confirm);
        waitToast("验证码错误或已过期");
        type(v, R.id.et_auth, code);
        click(v, R.id.btn_confirm);
        waitToast("绑定成功");
        assertTrue(bind.isFinishing());
        endCountdown();

        // A successful bind clears the isNoBindPhone flag set at QQ sign-in.
        assertFalse(SPUtils.getInstance().getBoolean("isNoBindPhone"));
        // The entry is expected to hide only after the same screen instance is paused and resumed.
        security.pause().resume();
        assertEquals(View.GONE, entry.getVisibility());
        // Signing in with the same QQ openId now returns the bound mobile from the server.
        assertEquals("13920010004", signInQq("qq-13920010004").getResult().getMobile());
    }
}
