/*
 * Draws an open white ring: an arc of sweepAngle degrees (270 by default) starting at startAngle,
 * stroked 2dp wide. setStartAngle and setSweepAngle store the value and call invalidate, so an
 * animator or caller can rotate or grow the ring frame by frame. onLayout recomputes the arc
 * bounds from the measured width each layout pass.
 */
package com.lorlebex.antivirus.antivirus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class OpenRingView extends View {

    public float startAngle;

    public float strokeWidth = CommonUtils.dpToPx(2);

    public float sweepAngle = 270;

    public Paint ringPaint;

    public float viewWidth;

    public RectF ringBounds;

    public OpenRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint = new Paint();
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The color is read from the application instance's resources rather than from the
        // constructor's context.
        ringPaint.setColor(MyApplication.instance.getResources().getColor(R.color.white));
        ringBounds = new RectF();
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // useCenter is false, so only the arc's stroke is drawn, with no wedge back to the center.
        canvas.drawArc(ringBounds, startAngle, sweepAngle, false, ringPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        getMeasuredHeight();
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view; for example, a 100px-wide view with a 4px stroke gives bounds 2..98.
        ringBounds.left = (ringBounds.top = strokeWidth / 2);
        // Right and bottom both come from the width, so the ring is always circular and sits at
        // the top of a view taller than wide.
        ringBounds.right = (ringBounds.bottom = viewWidth - strokeWidth / 2);
    }
}
