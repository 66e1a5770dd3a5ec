/*
 * Draws one stroked arc, set by startAngle and sweepAngle, inside a rectangle inset paddingWidth
 * dp from the view edges, squashed vertically so the ring looks tilted. Each setter stores its
 * value and calls invalidate, so calling them repeatedly animates the arc.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class CircularRibbonView extends View {

    public Paint mPaint;

    /**
     * Stroke width and padding are kept in dp and turned into pixels only when applied to the
     * paint or the rectangle.
     */
    public float strokeWidth = 35;
    public float sweepAngle = 30;
    public float startAngle;

    public float paddingWidth = 70;


    public float width, height;

    public RectF rect;

    public CircularRibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mPaint.setStrokeWidth(CommonUtils.dpToPx(strokeWidth));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(context.getResources().getColor(R.color.transparent44));

    }

    public float getPaddingWidth() {
        return paddingWidth;
    }

    public void setPaddingWidth(float paddingWidth) {
        this.paddingWidth = paddingWidth;
        // Uses the last measured size; before the first layout width and height are 0, so the
        // rectangle is inverted until onSizeChanged rebuilds it.
        rect = new RectF(CommonUtils.dpToPx(paddingWidth), CommonUtils.dpToPx(paddingWidth), width - CommonUtils.dpToPx(paddingWidth), height - CommonUtils.dpToPx(paddingWidth));
        invalidate();
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }


    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        mPaint.setStrokeWidth(CommonUtils.dpToPx(strokeWidth));
        invalidate();
    }


    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scaling y by 0.38 pulls the arc up to 38% of its height, so a 300 px tall ring draws
        // about 114 px tall, with its stroke squeezed the same way.
        canvas.scale(1f, 0.38f);
        canvas.drawArc(rect, startAngle, sweepAngle, false, mPaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        rect = new RectF(CommonUtils.dpToPx(paddingWidth), CommonUtils.dpToPx(paddingWidth), width - CommonUtils.dpToPx(paddingWidth), height - CommonUtils.dpToPx(paddingWidth));
    }


}
