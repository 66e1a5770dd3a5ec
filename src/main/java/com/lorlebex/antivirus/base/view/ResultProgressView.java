package com.lorlebex.antivirus.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CommonUtils;

/**
 * A ring gauge of the result page: a faint full circle with an arc of sweepAngle degrees drawn
 * clockwise from 12 o'clock. ResultView3 animates "sweepAngle" from 0 to percent * 3.6.
 */
public class ResultProgressView extends View {

    public Paint trackPaint;
    public Paint arcPaint;
    public RectF arcRect = new RectF();
    public float strokeWidth = CommonUtils.dpToPx(4);
    public float sweepAngle;

    public ResultProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x33FFFFFF);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.WHITE);
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        arcRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(arcRect, trackPaint);
        canvas.drawArc(arcRect, -90, sweepAngle, false, arcPaint);
    }
}
