/*
 * Draws a translucent rectangle inset 50 dp on every side and skews it vertically by skewY;
 * setSkewY redraws at once, and onSizeChanged builds the rectangle, so a layout pass must happen
 * before the first draw.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class BackGround_Left_View extends View {

    public Paint mPaint;

    public float width, height;

    public android.graphics.RectF RectF;

    public float skewY;

    public BackGround_Left_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.transparent22));
        mPaint.setAntiAlias(true);
    }

    public float getSkewY() {
        return skewY;
    }

    public void setSkewY(float skewY) {
        this.skewY = skewY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // skew takes a tangent factor, not degrees: each point moves down by skewY times its x, so
        // with skewY 0.1 a point at x = 200 px drops 20 px.
        canvas.skew(0, skewY);

        canvas.drawRect(RectF, mPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        RectF = new android.graphics.RectF(CommonUtils.dpToPx(50), CommonUtils.dpToPx(50), width - CommonUtils.dpToPx(50), height - CommonUtils.dpToPx(50));
    }
}
