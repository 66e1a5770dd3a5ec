/*
 * Fills a tilted four-cornered shape whose corner positions scale with the view width and height.
 * setInnerColor stores the fill colour and invalidates, and the size fields are refreshed on every
 * size change.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StringUtils;

public class RhambusView extends View {

    public Paint fillPaint;
    public Path rhombusPath;
    public float viewWidth;
    public float viewHeight;

    public int innerColor;

    public RhambusView(Context context, AttributeSet attrs) {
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
        // Top corner sits at two thirds of the width. The left corner lies 2/3 * 2/9 = 4/27 of the
        // width below the top. For example, width 270 gives top (180,0), left (0,40) and right
        // (270, viewHeight - 40).
        rhombusPath.moveTo(viewWidth / 3f * 2f, 0);
        rhombusPath.lineTo(0, viewWidth / 3f * 2f / 9f * 2f);
        rhombusPath.lineTo(StringUtils.scaledOffset(viewWidth, 3f, 2f, viewWidth), viewHeight);
        rhombusPath.lineTo(viewWidth, viewHeight - viewWidth / 3f * 2f / 9f * 2f);
        canvas.drawPath(rhombusPath, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Stored as the full colour int; onDraw passes it straight to setColor.
     */
    public void setInnerColor(int alpha) {
        this.innerColor = alpha;
        invalidate();
    }

}
