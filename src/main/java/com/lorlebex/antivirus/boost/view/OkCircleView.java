/*
 * Draws a white outlined circle with a check mark inside, both stroked 2 dp wide; onSizeChanged
 * rebuilds the check-mark path from the view size and onDraw only strokes it.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class OkCircleView extends View {

    public Paint pathPaint, circlePaint;

    public float pathStrokeWidth = CommonUtils.dpToPx(2);
    public float circleStrokeWidth = CommonUtils.dpToPx(2);

    public Path path = new Path();

    public float width;
    public float height;


    public OkCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(pathStrokeWidth);
        pathPaint.setColor(context.getResources().getColor(R.color.white));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        circlePaint.setColor(context.getResources().getColor(R.color.white));

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(path, pathPaint);

        // The radius subtracts the whole stroke width while the stroke is centered on the radius,
        // so the outer edge sits 1 dp inside the view; the radius comes from width alone, so a
        // non-square view still gets a circle sized by its width.
        canvas.drawCircle((float) width / 2, (float) height / 2, (float) width / 2 - circleStrokeWidth, circlePaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        path.reset();
        // Check-mark points sit on a 5.75-unit grid scaled to the view; for a 115 px square view
        // each unit is 20 px, giving (37.4, 59.2), (52.2, 77.54) and (85.4, 40).
        path.moveTo(width * 1.87f / 5.75f, height * 2.96f / 5.75f);
        path.lineTo(width * 2.61f / 5.75f, height * 3.877f / 5.75f);
        path.lineTo(width * 4.27f / 5.75f, height * 2f / 5.75f);

    }


}
