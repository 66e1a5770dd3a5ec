/*
 * Draws a gear-like dial: translucent white arcs on nested rings, then dashed arcs on the outer
 * ring. setPercentNow maps a progress value in (0, 7] to new start angles for the moving arcs
 * through piecewise linear ranges and calls invalidate so onDraw repaints them. onSizeChanged
 * builds every ring rectangle and the size-dependent stroke widths, so it must run before the
 * first draw.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class GearBoostView extends View {

    /**
     * dashPaint1 lays short even dashes (5 on, 5 off) and dashPaint2 sparse ticks (5 on, 55 off)
     * with a thicker stroke; both are drawn over the same arcs to form a ruler-like ring.
     */
    public Paint dashPaint1, dashPaint2;
    public Paint glowPaint1, glowPaint2, glowPaint3, glowPaint4, glowPaint5, outerGlowPaint;

    /**
     * Widths and insets are integer dp, so halves and quarters use integer division: ringWidth 12
     * gives 6 and 3.
     */
    public int ringWidth = 12;

    public Path clipPath = null;

    /**
     * Angles are degrees, clockwise from 3 o'clock as Canvas.drawArc takes them; startAngle1 to 3
     * place the dashed arcs, 4 to 9 the inner glow arcs and 10 and 11 the outer dashed ring.
     */
    public float startAngle1 = 120f;
    public float startAngle2 = 130f;
    public float sweepAngle1 = 96f;
    public float startAngle3 = 35f;
    public float sweepAngle3 = 48f;

    public int arcInset = 40;
    public float startAngle4 = 165;
    public float startAngle5 = 160;
    public float startAngle6 = 160;

    public float sweepAngle4 = 70;
    public float sweepAngle5 = 45;
    public float sweepAngle6 = 70;

    public int ringInset = 25;
    public float startAngle7 = 15;
    public float startAngle8 = 30;
    public float startAngle9 = 35;

    public float sweepAngle7 = 45;
    public float sweepAngle8 = 60;
    public float sweepAngle9 = 70;

    public int outerRingWidth = 8;
    public float startAngle10 = -10;
    public float startAngle11 = -50;
    public float sweepAngle10 = 75;
    public float sweepAngle11 = 30;

    public RectF baseRect;
    public RectF arcRect1, arcRect2, arcRect3, arcRect4, arcRect5, arcRect6;
    public RectF outerRect;



    public float width;
    public float height;


    /**
     * Last value given to setPercentNow; only values above 0 and up to 7 move any arc.
     */
    public float percentNow;


    public GearBoostView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dashPaint1 = new Paint();
        dashPaint1.setColor(context.getResources().getColor(R.color.transparent88));
        dashPaint1.setAntiAlias(true);
        dashPaint1.setStyle(Paint.Style.STROKE);
        dashPaint1.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        dashPaint2 = new Paint();
        dashPaint2.setColor(context.getResources().getColor(R.color.transparent88));
        dashPaint2.setAntiAlias(true);
        dashPaint2.setStyle(Paint.Style.STROKE);
        dashPaint2.setPathEffect(new DashPathEffect(new float[]{5, 55}, 0));

        clipPath = new Path();

        glowPaint1 = new Paint();
        glowPaint1.setColor(Color.WHITE);
        glowPaint1.setAntiAlias(true);
        // Alpha values of 30 to 60 out of 255 keep the white glow strokes faint.
        glowPaint1.setAlpha(40);
        glowPaint1.setStyle(Paint.Style.STROKE);
        glowPaint1.setStrokeWidth(CommonUtils.dpToPx(15));

        glowPaint2 = new Paint();
        glowPaint2.setColor(Color.WHITE);
        glowPaint2.setAntiAlias(true);
        glowPaint2.setAlpha(60);
        glowPaint2.setStyle(Paint.Style.STROKE);
        glowPaint2.setStrokeWidth(CommonUtils.dpToPx(10));

        glowPaint3 = new Paint();
        glowPaint3.setColor(Color.WHITE);
        glowPaint3.setAntiAlias(true);
        glowPaint3.setAlpha(60);
        glowPaint3.setStyle(Paint.Style.STROKE);
        glowPaint3.setStrokeWidth(CommonUtils.dpToPx(5));

        glowPaint4 = new Paint();
        glowPaint4.setColor(Color.WHITE);
        glowPaint4.setAntiAlias(true);
        glowPaint4.setAlpha(40);
        glowPaint4.setStyle(Paint.Style.STROKE);
        glowPaint4.setStrokeWidth(CommonUtils.dpToPx(5));

        glowPaint5 = new Paint();
        glowPaint5.setColor(Color.WHITE);
        glowPaint5.setAntiAlias(true);
        glowPaint5.setAlpha(60);
        glowPaint5.setStyle(Paint.Style.STROKE);
        glowPaint5.setStrokeWidth(CommonUtils.dpToPx(5));


        outerGlowPaint = new Paint();
        outerGlowPaint.setColor(Color.WHITE);
        outerGlowPaint.setAntiAlias(true);
        outerGlowPaint.setAlpha(30);
        outerGlowPaint.setStyle(Paint.Style.STROKE);
        outerGlowPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

    }

    public float getPercentNow() {
        return percentNow;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The glow arcs are drawn before the clip is set, so the clip never cuts them; arcRect1
        // and arcRect3 share glowPaint1.
        canvas.drawArc(arcRect1, startAngle4, sweepAngle4, false, glowPaint1);
        canvas.drawArc(arcRect2, startAngle5, sweepAngle5, false, glowPaint2);
        canvas.drawArc(arcRect3, startAngle6, sweepAngle6, false, glowPaint1);
        canvas.drawArc(arcRect4, startAngle7, sweepAngle7, false, glowPaint3);
        canvas.drawArc(arcRect5, startAngle8, sweepAngle8, false, glowPaint4);
        canvas.drawArc(arcRect6, startAngle9, sweepAngle9, false, glowPaint5);
        canvas.drawArc(outerRect, startAngle10, sweepAngle10, false, outerGlowPaint);
        canvas.drawArc(outerRect, startAngle11, sweepAngle11, false, outerGlowPaint);


        clipPath.reset();
        // The clip removes everything inside radius width/2 minus 9 dp (3 + 6 from integer
        // division of 12). That is the inner edge of dashPaint1's 6 dp stroke centered 6 dp in on
        // baseRect, so dashPaint1 stays whole while the inner 3 dp of dashPaint2's 12 dp ticks are
        // cut off. Both center coordinates use width, so the circle assumes a square view.
        clipPath.addCircle((float) width / 2, (float) width / 2, (float) width / 2 - CommonUtils.dpToPx(ringWidth / 4 + ringWidth / 2), Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);




        // Each dashed arc is drawn once per dash paint with the same bounds and angles so the two
        // patterns line up.
        canvas.drawArc(baseRect, startAngle1, sweepAngle1, false, dashPaint1);
        canvas.drawArc(baseRect, startAngle1, sweepAngle1, false, dashPaint2);

        canvas.drawArc(baseRect, startAngle2, sweepAngle1, false, dashPaint1);
        canvas.drawArc(baseRect, startAngle2, sweepAngle1, false, dashPaint2);

        canvas.drawArc(baseRect, startAngle3, sweepAngle3, false, dashPaint1);
        canvas.drawArc(baseRect, startAngle3, sweepAngle3, false, dashPaint2);


    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        //base rect
        baseRect = new RectF(CommonUtils.dpToPx(ringWidth / 2), CommonUtils.dpToPx(ringWidth / 2), width - CommonUtils.dpToPx(ringWidth / 2), height - CommonUtils.dpToPx(ringWidth / 2));

        // These stroke widths depend on ringWidth, so they are set beside the rectangle that uses
        // them.
        dashPaint1.setStrokeWidth(CommonUtils.dpToPx(ringWidth / 2));
        dashPaint2.setStrokeWidth(CommonUtils.dpToPx(ringWidth));

        // Three glow rings 10 dp apart around arcInset, at insets of 30, 40 and 50 dp.
        arcRect1 = new RectF(CommonUtils.dpToPx(arcInset - 10), CommonUtils.dpToPx(arcInset - 10), width - CommonUtils.dpToPx(arcInset - 10), height - CommonUtils.dpToPx(arcInset - 10));
        arcRect2 = new RectF(CommonUtils.dpToPx(arcInset), CommonUtils.dpToPx(arcInset), width - CommonUtils.dpToPx(arcInset), height - CommonUtils.dpToPx(arcInset));
        arcRect3 = new RectF(CommonUtils.dpToPx(arcInset + 10), CommonUtils.dpToPx(arcInset + 10), width - CommonUtils.dpToPx(arcInset + 10), height - CommonUtils.dpToPx(arcInset + 10));

        // The same spacing around ringInset gives insets of 15, 25 and 35 dp, so these arcs lie
        // outside the first three.
        arcRect4 = new RectF(CommonUtils.dpToPx(ringInset - 10), CommonUtils.dpToPx(ringInset - 10), width - CommonUtils.dpToPx(ringInset - 10), height - CommonUtils.dpToPx(ringInset - 10));
        arcRect5 = new RectF(CommonUtils.dpToPx(ringInset), CommonUtils.dpToPx(ringInset), width - CommonUtils.dpToPx(ringInset), height - CommonUtils.dpToPx(ringInset));
        arcRect6 = new RectF(CommonUtils.dpToPx(ringInset + 10), CommonUtils.dpToPx(ringInset + 10), width - CommonUtils.dpToPx(ringInset + 10), height - CommonUtils.dpToPx(ringInset + 10));

        outerGlowPaint.setStrokeWidth(CommonUtils.dpToPx(outerRingWidth));

        // Insetting by half of the 8 dp stroke puts the stroke's outer edge on the view edge.
        outerRect = new RectF(CommonUtils.dpToPx(outerRingWidth / 2), CommonUtils.dpToPx(outerRingWidth / 2), width - CommonUtils.dpToPx(outerRingWidth / 2), height - CommonUtils.dpToPx(outerRingWidth / 2));


    }


    /**
     * Each angle has its own ranges inside (0, 7]; a range either uses rate, the fraction
     * travelled through it, or passes the range start, width and angle values to a StringUtils
     * helper. Outside (0, 7] only percentNow changes, though invalidate still redraws.
     */
    public void setPercentNow(float percentNow) {
        this.percentNow = percentNow;
        if (percentNow <= 2 && percentNow > 0) {
            // Example: percentNow 1 gives rate 0.5, so startAngle1 = 250 − 100 = 150 and
            // startAngle2 = 40 + 130 = 170; at percentNow 2 both equal the next range's starting
            // values of 50 and 210, so those arcs move without a jump.
            float rate = percentNow / 2;
            startAngle1 = 250 - 200 * rate;
            startAngle2 = rate * 80 + 130;
            startAngle3 = 35 - rate * 45;
        } else if (percentNow <= 4 && percentNow > 2) {
            float rate = (percentNow - 2) / 2;
            startAngle1 = rate * 130 + 50;
            startAngle2 = rate * 80 + 210;
            startAngle3 = StringUtils.interpolate(percentNow, 2, 60, -10);
        } else if (percentNow <= 5 && percentNow > 4) {
            float rate = percentNow - 4;
            startAngle1 = 190 - rate * 135;
            startAngle2 = 290 - rate * 43;
            startAngle3 = StringUtils.interpolateReverse(percentNow, 2, 60, 120);
        } else if (percentNow <= 7 && percentNow > 5) {
            float rate = (percentNow - 5) / 2;
            startAngle1 = rate * 130 + 45;
            startAngle2 = 247 - rate * 86;
            startAngle3 = StringUtils.interpolateReverse(percentNow, 2, 60, 120);
        }

        // This chain sets startAngle3 again over all of (0, 7], so the value drawn always comes
        // from here.
        if (percentNow <= 2 && percentNow > 0) {
            startAngle3 = StringUtils.interpolateReverse(percentNow, 2, 45, 35);
        } else if (percentNow <= 3 && percentNow > 2) {
            startAngle3 = StringUtils.interpolateFrom(percentNow, 2, 60, -10);
        } else if (percentNow <= 6 && percentNow > 3) {
            startAngle3 = StringUtils.interpolateSpan(percentNow, 3, 3, 60, 50);
        } else if (percentNow <= 7 && percentNow > 6) {
            startAngle3 = StringUtils.interpolateFrom(percentNow, 6, 55, -10);
        }

        if (percentNow <= 2 && percentNow > 0) {
            float rate = percentNow / 2;
            // Example: percentNow 1 gives rate 0.5, startAngle4 = 160 − 17.5 = 142.5 and
            // startAngle5 = 57.5 + 160 = 217.5.
            startAngle4 = 160 - 35 * rate;
            startAngle5 = rate * 115 + 160;
        } else if (percentNow <= 3 && percentNow > 2) {
            float rate = percentNow - 2;
            startAngle4 = 25 * rate + 130;
            startAngle5 = 275 - rate * 90;
        } else if (percentNow <= 5 && percentNow > 3) {
            // This range spans two units: at percentNow 4, rate 0.5 gives startAngle4 = 87.5 and
            // startAngle5 = 255.
            float rate = (percentNow - 3) / 2;
            startAngle4 = 155 - 135 * rate;
            startAngle5 = rate * 140 + 185;
        } else if (percentNow <= 7 && percentNow > 5) {
            float rate = (percentNow - 5) / 2;
            startAngle4 = rate * 145 + 20;
            startAngle5 = 325 - rate * 105;
        }

        // startAngle6 has only two ranges: (0, 2], then a single span of 5 units from 2 to 7.
        if (percentNow <= 2 && percentNow > 0) {
            startAngle6 = StringUtils.interpolate(percentNow, 2, 300, 160);
        } else if (percentNow <= 7 && percentNow > 2) {
            startAngle6 = StringUtils.interpolateSpan(percentNow, 2, 5, 240, 460);
        }

        if (percentNow <= 2 && percentNow > 0) {
            startAngle7 = StringUtils.interpolate(percentNow, 2, 145, 15);
        } else if (percentNow <= 4 && percentNow > 2) {
            startAngle7 = StringUtils.interpolateSpan(percentNow, 2, 2, 255, 260);
        } else if (percentNow <= 5 && percentNow > 4) {
            startAngle7 = StringUtils.interpolateFrom(percentNow, 4, 70, 5);
        } else if (percentNow <= 7 && percentNow > 5) {
            startAngle7 = StringUtils.interpolateSpan(percentNow, 5, 2, 85, 75);
        }

        if (percentNow <= 2 && percentNow > 0) {
            startAngle8 = StringUtils.interpolateReverse(percentNow, 2, 165, 30);
        } else if (percentNow <= 3 && percentNow > 2) {
            startAngle8 = StringUtils.interpolateFrom(percentNow, 2, 215, -135);
        } else if (percentNow <= 7 && percentNow > 3) {
            startAngle8 = StringUtils.interpolateSpan(percentNow, 3, 4, 280, 80);
        }

        if (percentNow <= 2 && percentNow > 0) {
            startAngle9 = StringUtils.interpolateReverse(percentNow, 2, 120, 315);
        } else if (percentNow <= 3 && percentNow > 2) {
            startAngle9 = StringUtils.interpolateFrom(percentNow, 2, 30, 195);
        } else if (percentNow <= 5 && percentNow > 3) {
            startAngle9 = StringUtils.interpolateSpan(percentNow, 3, 2, 65, 225);
        } else if (percentNow <= 7 && percentNow > 5) {
            // At percentNow 6, rate 0.5 gives startAngle9 = 85 + 160 = 245.
            float rate = (percentNow - 5) / 2;
            startAngle9 = rate * 170 + 160;
        }

        if (percentNow <= 2 && percentNow > 0) {
            startAngle10 = StringUtils.interpolate(percentNow, 2, 140, -10);
        } else if (percentNow <= 4 && percentNow > 2) {
            startAngle10 = StringUtils.interpolateSpan(percentNow, 2, 2, 220, 130);
        } else if (percentNow <= 5 && percentNow > 4) {
            startAngle10 = StringUtils.interpolateFrom(percentNow, 4, 300, -90);
        } else if (percentNow <= 7 && percentNow > 5) {
            startAngle10 = StringUtils.interpolateSpan(percentNow, 5, 2, 210, 210);
        }

        if (percentNow <= 2 && percentNow > 0) {
            startAngle11 = StringUtils.interpolateReverse(percentNow, 2, 50, -50);
        } else if (percentNow <= 4 && percentNow > 2) {
            float rate = (percentNow - 2) / 2;
            // Runs from −100 at the start of the range to 30 at percentNow 4; at 3, rate 0.5 gives
            // −35.
            startAngle11 = rate * 130 + -100;
        } else if (percentNow <= 7 && percentNow > 4) {
            startAngle11 = StringUtils.interpolateSpan(percentNow, 4, 3, 75, 130);
        }

        invalidate();

    }


}
