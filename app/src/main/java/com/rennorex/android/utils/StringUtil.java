/*
 * A single helper that maps null to an empty string.
 */
package com.rennorex.android.utils;

/**
 * 字符串工具。
 */
public class StringUtil {

    /**
     * null 变成 ""，其余原样返回（不去空格）。
     */
    public static String getDefaultString(String s) {
        return s == null ? "" : s;
    }
}
