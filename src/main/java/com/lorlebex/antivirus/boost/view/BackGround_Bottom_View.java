/*
 * Fills the whole view with a translucent parallelogram whose left and right sides lean at skewY
 * degrees from the horizontal; onSizeChanged stores the size and onDraw rebuilds the path from it
 * on every frame.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

public class BackGround_Bottom_View extends View {

    public Paint mPaint;

    public Path mPath;

    public float width, height;

    public float skewY = 44f;


    public BackGround_Bottom_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.transparent22));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Horizontal run of a side that climbs the full height at skewY degrees; with skewY 44 and
        // height 100 px, tan(44°) ≈ 0.966 gives dx ≈ 103.5 px.
        float dx = (float) (height / Math.tan(Math.toRadians(skewY)));

        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(dx, height);
        mPath.lineTo(width, height);
        mPath.lineTo(width - dx, 0);
        mPath.lineTo(0, 0);

        canvas.drawPath(mPath, mPaint);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
