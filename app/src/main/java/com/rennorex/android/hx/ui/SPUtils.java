/*
 * Stores boolean flags in per-name private SharedPreferences files obtained from the application
 * context.
 */
package com.rennorex.android.hx.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennorex.android.global.QiApplication;

/**
 * 聊天相关的小标记，按名字分开存放（如 "new_msg_flag" 里的 "new_private_msg"）。
 */
public class SPUtils {

    public static SharedPreferences getSP(String name) {
        return QiApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setSP(String name, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a result.
        getSP(name).edit().putBoolean(key, value).apply();
    }
}
