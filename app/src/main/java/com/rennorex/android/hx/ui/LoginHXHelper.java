/*
 * Singleton that logs in to the Hyphenate chat server with a given account; the outcome arrives
 * later in an EMCallBack and only produces a log line, plus a toast on failure.
 */
package com.rennorex.android.hx.ui;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;

/**
 * 用登录返回的环信账号登录聊天服务器。
 */
public class LoginHXHelper {

    private static final LoginHXHelper instance = new LoginHXHelper();

    public static LoginHXHelper getInstance() {
        return instance;
    }

    /**
     * 异步登录，结果只记日志；失败时另有提示。
     */
    public void loginHX(final String userName, String password, Activity activity) {
        // The toast uses the application context rather than the activity, because the callback
        // can arrive after the activity has closed.
        final Context context = activity.getApplicationContext();
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("LoginHXHelper", "聊天登录成功：" + userName);
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("LoginHXHelper", "聊天登录失败：" + code + " " + error);
                ToastUtils.showShortToastSafe(context, "聊天服务器登录失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
