/*
 * Vetoes any edit that would leave a money field not matching digits with at most two decimals.
 */
package com.rennorex.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只能是数字，最多两位小数，不以小数点或多余的 0 开头。
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("^((0|[1-9]\\d*)(\\.\\d{0,2})?)?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. Typing "4" at the end of "12.3" gives
        // "12.34", which is kept; another "5" gives "12.345", which is dropped. An empty result is
        // accepted, so clearing the field works.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // 接受时返回 null 保留输入，否则丢掉这次输入
        return MONEY.matcher(result).matches() ? null : "";
    }
}
