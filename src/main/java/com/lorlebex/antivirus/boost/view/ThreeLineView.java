/*
 * Draws a vertical line with a dot at each end, all starting collapsed at the view centre.
 * setPercent spreads the two ends symmetrically up and down. onSizeChanged puts every point back
 * at the centre, so a size change undoes the spread until setPercent runs again. Both paints take
 * the same colour resource.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class ThreeLineView extends View {

    public Paint linePaint;
    public Paint dotPaint;
    public float viewWidth;
    public float viewHeight;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public float dot1X;
    public float dot1Y;

    public float dot2X;
    public float dot2Y;

    /**
     * A 0..1 fraction, not 0..100: 1 spreads the line to full height.
     */
    public float percent;

    public ThreeLineView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.transparent99));
        linePaint.setStyle(Paint.Style.FILL);
        // drawLine always strokes, so this 1 dp width sets the line thickness whatever the style.
        linePaint.setStrokeWidth(CommonUtils.dpToPx(1));

        dotPaint = new Paint();
        dotPaint.setStrokeWidth(CommonUtils.dpToPx(7));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(context.getResources().getColor(R.color.transparent99));
    }

    public float getPercent() {
        return percent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(startX, startY, endX, endY, linePaint);
        canvas.drawCircle(dot1X, dot1Y, CommonUtils.dpToPx(2), dotPaint);
        canvas.drawCircle(dot2X, dot2Y, CommonUtils.dpToPx(2), dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        dot1X = viewWidth / 2;
        dot2X = viewWidth / 2;
        startX = viewWidth / 2;
        endX = viewWidth / 2;

        startY = viewHeight / 2;
        endY = viewHeight / 2;
        dot1Y = viewHeight / 2;
        dot2Y = viewHeight / 2;
    }

    public void setPercent(final float const_percent) {
        this.percent = const_percent;

        // Spread the line ends and dots from the vertical center towards the edges
        dot1Y = viewHeight / 2 - (viewHeight / 2 - CommonUtils.dpToPx(2)) * this.percent;
        // At percent 1 each end sits 2 dp from the edge, so a 2 dp-radius dot just touches it.
        // Example: height 200 px with 2 dp = 4 px and percent 0.5 gives 100 + 96 * 0.5 = 148.
        dot2Y = viewHeight / 2 + (viewHeight / 2 - CommonUtils.dpToPx(2)) * this.percent;
        // The line ends use the same formula as the dots, so the dots always sit on the ends of
        // the line.
        startY = viewHeight / 2 - (viewHeight / 2 - CommonUtils.dpToPx(2)) * this.percent;
        endY = viewHeight / 2 + (viewHeight / 2 - CommonUtils.dpToPx(2)) * this.percent;

        invalidate();
    }

}
