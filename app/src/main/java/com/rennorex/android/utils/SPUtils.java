/*
 * Wraps one private SharedPreferences file, sp_utils, behind a singleton whose getters and setters
 * each look the file up again through the application context. clear() wipes that file and also
 * nulls both login responses held in QiApplication. The static clearSharedPreferences wipes a
 * separate login file named by QiApplication.SP_LOGIN.
 */
package com.rennorex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennorex.android.global.QiApplication;

/**
 * The app's preference store, which also holds the signed-in session (QiApplication reads its
 * session values from here). clear() ends the session.
 */
public class SPUtils {

    private static final String SP_NAME = "sp_utils";
    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    // 每次向当前的 Application 取（系统自己会缓存）
    private SharedPreferences sp() {
        // Android caches SharedPreferences per file name, so repeated lookups return the same
        // instance rather than re-reading the disk.
        return QiApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 清除登录记录（账号密码那份存储，即 QiApplication.sharedPreferences）。
     */
    public static void clearSharedPreferences(Context context) {
        context.getSharedPreferences(QiApplication.SP_LOGIN, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 清空全部保存的值，连同内存里的登录返回（密码登录和第三方登录），会话就此结束。
     */
    public void clear() {
        // commit writes synchronously, so the wiped file is on disk before the login fields are
        // nulled. The put methods use apply instead, which updates memory at once and writes
        // later.
        sp().edit().clear().commit();
        QiApplication.loginRspBean = null;
        QiApplication.loginRspBeanThird = null;
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, null);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
