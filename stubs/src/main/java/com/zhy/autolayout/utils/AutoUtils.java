// Stand-in for AutoLayout's AutoUtils: views keep the sizes their layouts give (no design-size scaling).
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void auto(View view) {
    }
}
