/*
 * Shorthand for ToastUtils' main-thread-posted short toast, using the application context so no
 * activity is needed.
 */
package com.rennorex.android.utils;

import com.rennorex.android.global.QiApplication;

/**
 * 用应用的 Context 显示短提示，可在任何线程调用。
 */
public class ToastUtil {

    public static void showShort(String text) {
        ToastUtils.showShortToastSafe(QiApplication.getContext(), text);
    }
}
