/*
 * Fills the bottom of the view up to a curved top edge, acting as a liquid level. The setters
 * compute three points (left end, right end and quadratic control), and onDraw rebuilds the path
 * from them on every frame. setPercent raises the surface from the bottom over 0..100, then
 * changes the curve's bulge over values above 100. setPercent2 instead puts all three points on
 * one flat line measured from the top, using a fraction. Both setters rely on viewWidth,
 * viewHeight and waveHeight, which the first onSizeChanged sets.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class ResultBackGroundView extends View {

    public boolean firstLayout = true;

    public Paint fillPaint;
    public int percent;
    public float secondPercent;
    public float viewWidth;
    public float viewHeight;
    public float waveHeight;
    public Path wavePath;
    public Point controlPoint;
    public Point leftPoint;
    public Point rightPoint;

    /**
     * In dp. waveHeight is the view height minus this, so at percent 100 the surface ends sit
     * maxHeight dp below the top.
     */
    public float maxHeight = 202.5f;

    public ResultBackGroundView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePath = new Path();
        fillPaint = new Paint();
        controlPoint = new Point();
        leftPoint = new Point();
        rightPoint = new Point();
        fillPaint.setColor(context.getResources().getColor(R.color.main_result_back));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public float getPercent() {
        return percent;
    }

    public float getPercent2() {
        return secondPercent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        wavePath.reset();
        // Outline runs bottom-left, bottom-right, up to the right end, curves to the left end,
        // then back down, so the filled area is everything under the curve.
        wavePath.moveTo(0, viewHeight);
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(rightPoint.x, rightPoint.y);
        wavePath.quadTo(controlPoint.x, controlPoint.y, leftPoint.x, leftPoint.y);
        wavePath.lineTo(0, viewHeight);
        canvas.drawPath(wavePath, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (firstLayout) {
            firstLayout = false;
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            waveHeight = viewHeight - CommonUtils.dpToPx(maxHeight);
            controlPoint.x = (int) (viewWidth / 2);
            leftPoint.x = 0;
            rightPoint.x = (int) viewWidth;
            // Control point sits 100 dp below the bottom edge with both ends on that edge, so the
            // curve bows outside the view and the first frame shows no fill.
            controlPoint.y = (int) (viewHeight + CommonUtils.dpToPx(100));
            leftPoint.y = (int) viewHeight;
            rightPoint.y = (int) viewHeight;
            wavePath.reset();
            wavePath.moveTo(0, viewHeight);
            wavePath.lineTo(viewWidth, viewHeight);
            wavePath.lineTo(rightPoint.x, rightPoint.y);
            wavePath.quadTo(controlPoint.x, controlPoint.y, leftPoint.x, leftPoint.y);
            wavePath.lineTo(0, viewHeight);
        }
    }

    /**
     * 设置液面（低）高度
     */
    public void setPercent(final int percent) {
        this.percent = percent;
        if (percent <= 100) {
            leftPoint.x = 0;
            // Ends rise linearly. With viewHeight 1000, waveHeight 500 and percent 40, y = 1000 -
            // 500 * 40 / 100 = 800.
            leftPoint.y = (int) (viewHeight - (percent * waveHeight) / 100f);
            rightPoint.x = (int) viewWidth;
            rightPoint.y = leftPoint.y;
            controlPoint.x = (int) (viewWidth / 2);
            // At percent 0 the control point is 100 dp above the bottom edge. At percent 100 it is
            // viewHeight - waveHeight - 30 dp, which is 30 dp above the ends. So the curve bulges
            // upward throughout.
            controlPoint.y = (int) ((viewHeight - CommonUtils.dpToPx(100)) - (waveHeight - CommonUtils.dpToPx(100) + CommonUtils.dpToPx(30)) * this.percent / 100);
        } else {
            leftPoint.x = 0;
            leftPoint.y = (int) (viewHeight - waveHeight);
            rightPoint.x = (int) viewWidth;
            rightPoint.y = leftPoint.y;
            controlPoint.x = (int) (viewWidth / 2);
            float controlHeight = CommonUtils.dpToPx(30);
            // Ends stay at the full level while the bulge shrinks: 30 dp at 100, 15 dp at 115 and
            // flat at 130. Past 130 the control point drops below the ends, so the curve dips.
            controlPoint.y = (int) ((viewHeight - waveHeight) - controlHeight * (30 - (this.percent - 100f)) / 30f);
        }

        invalidate();
    }

    public void setPercent2(final float percent2) {
        secondPercent = percent2;
        leftPoint.x = 0;
        leftPoint.y = (int) (CommonUtils.dpToPx(maxHeight - 48) * this.secondPercent + CommonUtils.dpToPx(48));
        rightPoint.x = (int) viewWidth;
        rightPoint.y = (int) (CommonUtils.dpToPx(maxHeight - 48) * this.secondPercent + CommonUtils.dpToPx(48));
        controlPoint.x = (int) (viewWidth / 2);
        controlPoint.y = (int) (CommonUtils.dpToPx(maxHeight - 48) * this.secondPercent + CommonUtils.dpToPx(48));
        invalidate();
    }
}
