/*
 * Draws a grey full ring, an orange arc that starts at the top and sweeps clockwise by
 * mSweepAngle, and two centred text lines. The arc stays empty until startAnim animates the sweep
 * from 0 to 360 degrees over one second, invalidating on every frame. Both paints are shared
 * across drawing steps, so colours and text sizes are set again before each use.
 */
package com.rennorex.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 等级页的圆环：上方一行小字（如“还需”），中间一行大字（如“100经验”），startAnim 让圆环从0画满一圈。
 */
public class MyCircleView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    private String mTopText = "";
    private String mCenterText = "";
    private float mSweepAngle = 0;

    public MyCircleView(Context context) {
        this(context, null);
    }

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * mDensity);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTopText(String text) {
        mTopText = text;
        invalidate();
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the full stroke width keeps the ring inside the view: a 200 px square at
        // density 2 has an 8 px stroke and a radius of 92.
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#FF9800"));
        canvas.drawArc(mOval, -90, mSweepAngle, false, mRingPaint);

        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(12 * mDensity);
        // Both lines are centre-aligned at cx. The top baseline sits a third of the radius above
        // the centre, e.g. 100 − 92/3 ≈ 69.3 px.
        canvas.drawText(mTopText, cx, cy - radius / 3, mTextPaint);
        mTextPaint.setColor(Color.parseColor("#FF9800"));
        mTextPaint.setTextSize(15 * mDensity);
        // Offsetting the baseline by half the 15 dp text size roughly centres the big line
        // vertically: that is 7.5 dp, or 15 px at density 2.
        canvas.drawText(mCenterText, cx, cy + 15 * mDensity / 2, mTextPaint);
    }
}
