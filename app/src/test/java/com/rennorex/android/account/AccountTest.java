package com.rennorex.android.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.AppTest;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Screen actions shared by the account tests. */
abstract class AccountTest extends AppTest {

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the click posted to the main thread, so handlers and UI updates are done
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the latest toast says text, then forgets it. */
    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast keeps a later waitToast from matching this same toast again.
        ShadowToast.reset();
    }

    /** Types the phone, taps "get code" and returns the code the stand-in sent; the label counts down. */
    static String askCode(View root, int phoneId, int labelId, String mobile) {
        type(root, phoneId, mobile);
        click(root, labelId);
        waitToast("验证码已发送至" + mobile);
        assertTrue(((TextView) root.findViewById(labelId)).getText().toString().endsWith("s后重新获取"));
        return smsCode(mobile);
    }

    /** Runs the countdown out, so the label offers "获取验证码" again. */
    static void endCountdown() {
        // Moves 61 seconds of main-looper time, so any countdown of 60 seconds or less has ended.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    }

    static String wrong(String code) {
        // The result always differs from code: 000000 gives 111111, and anything else gives
        // 000000.
        return code.equals("000000") ? "111111" : "000000";
    }
}
