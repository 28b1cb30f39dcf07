/*
 * Stateless view helpers that share no fields. The helpers taking no Context resolve resources
 * through QiApplication.getContext(), so they can be called without an activity at hand.
 */
package com.rennorex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rennorex.android.global.QiApplication;

/**
 * 界面工具。
 */
public class UiUtils {

    /**
     * 打开一个页面。
     */
    public static void accessActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding as ImageUtil.dip2px: 4 dp at density 1.5 is 6.0, and adding 0.5 then
        // truncating gives 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 给 view 及其子孙中的 Button 和 ImageButton 设置同一个点击监听。
     */
    public static void findButtonAndSetOnClickListener(View view, View.OnClickListener listener) {
        // Subclasses of Button such as CheckBox also match. A matched view ends the walk on that
        // branch, and any other non-group view is left alone.
        if (view instanceof Button || view instanceof ImageButton) {
            view.setOnClickListener(listener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth-first into every child, so deeply nested buttons are reached too.
            for (int i = 0; i < group.getChildCount(); i++) {
                findButtonAndSetOnClickListener(group.getChildAt(i), listener);
            }
        }
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(QiApplication.getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(QiApplication.getContext(), drawableId);
    }

    /**
     * 标签页的自定义视图：第 position 个标题，左边是对应的图标。
     */
    public static View getTabView(Context context, String[] titles, int[] images, int position) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        // position must be a valid index into both arrays; images holds drawable resource ids,
        // drawn at the left of the text.
        tab.setText(titles[position]);
        tab.setCompoundDrawablesWithIntrinsicBounds(images[position], 0, 0, 0);
        tab.setCompoundDrawablePadding(dp2px(context, 4));
        return tab;
    }

    /**
     * 输入框的文字，去掉首尾空格。
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static String int2String(int num) {
        return String.valueOf(num);
    }
}
