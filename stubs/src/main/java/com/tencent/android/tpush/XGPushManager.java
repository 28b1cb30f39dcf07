// Stand-in for XG push's XGPushManager: no push service here; registration succeeds locally with a token kept for the process.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static String token;

    private static synchronized String token() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String t = token();
        // Unlike XG push, which answers only after its service has registered, this stub always
        // calls onSuccess with flag 0 on the next main-loop turn and never calls onFail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t, 0);
            }
        });
    }

    /** 以账号注册：账号与本设备的 token 绑定。 */
    public static void registerPush(Context context, String account) {
        // XG push binds the account on its server; this stub binds nothing and only logs the
        // account beside the local token.
        Log.i("XGPush", "account " + account + " -> token " + token());
    }

    public static synchronized void unregisterPush(Context context) {
        // XG push also asks its server to stop pushing; here only the local token is dropped, so
        // the next registerPush makes a new one.
        token = null;
    }
}
