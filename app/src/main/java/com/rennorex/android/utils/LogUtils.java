/*
 * Thin wrappers over android.util.Log. Prefixing msg with an empty string turns a null message
 * into the text "null" instead of passing null to Log.
 */
package com.rennorex.android.utils;

import android.util.Log;

/**
 * 日志输出；不带 tag 的写在 "LogUtils" 下。
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
