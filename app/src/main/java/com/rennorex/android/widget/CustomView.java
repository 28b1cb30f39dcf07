/*
 * Draws a rounded bar in two passes that share one rect and one paint: first the full-width grey
 * track, then the orange fill cut to the progress fraction.
 */
package com.rennorex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 等级进度条：灰色底条上按 setProgressValue 的值（0-100）画出已完成的部分。
 */
public class CustomView extends View {
    private static final int MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        // Values outside 0 to 100 are clamped: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Width times progress over 100: a 300 px bar at progress 40 fills to 120 px.
        mRect.right = getWidth() * mProgress / (float) MAX;
        mPaint.setColor(Color.parseColor("#FF9800"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
