/*
 * Fills a slanted band. Its left edge runs from the top to five sixths of the height, and its
 * right edge from one sixth down to the bottom. The colour comes from setInnerColor, which
 * invalidates so onDraw applies it. Size fields are refreshed on every size change.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Rhambus2View extends View {

    public Paint fillPaint;
    public Path rhombusPath;
    public float viewWidth;
    public float viewHeight;

    public int innerColor;

    public Rhambus2View(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        rhombusPath = new Path();
    }

    public int getInnerColor() {
        return innerColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setColor(innerColor);

        rhombusPath.reset();
        // For a 600 x 120 view, the corners are (0,0), (0,100), (600,120) and (600,20).
        rhombusPath.moveTo(0, 0);
        rhombusPath.lineTo(0, viewHeight / 6f * 5f);
        rhombusPath.lineTo(viewWidth, viewHeight);
        rhombusPath.lineTo(viewWidth, viewHeight - viewHeight / 6f * 5f);
        canvas.drawPath(rhombusPath, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Stores the argument as the full colour int, despite the parameter name; onDraw hands it to
     * setColor unchanged.
     */
    public void setInnerColor(int alpha) {
        this.innerColor = alpha;
        invalidate();
    }
}
