/*
 * The plain methods show a toast immediately, so they must run on a thread with a Looper, normally
 * the main thread. The Safe methods post the same call to a Handler on the main looper.
 */
package com.rennorex.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示；Safe 版本可在任何线程调用，提示在主线程显示。
 */
public class ToastUtils {

    /**
     * Created once at class load and bound to the main looper, so any thread can post to it.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastSafe(final Context context, final CharSequence text) {
        // Posts even when already on the main thread, so the toast appears only after the current
        // message finishes.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, text);
            }
        });
    }

    public static void showShortToastSafe(final Context context, final int resId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, resId);
            }
        });
    }
}
