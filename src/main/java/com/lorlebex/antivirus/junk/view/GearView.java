/*
 * Draws a decorative set of concentric partial rings and dashed arcs whose start angles move as a
 * progress value changes. onSizeChanged builds the bounding rectangles and stroke widths from the
 * measured size. setPercentNow maps the value to new start angles through piecewise formulas and
 * requests a redraw. onDraw paints every arc from that shared state and draws nothing until the
 * view has been sized, so earlier calls to setPercentNow only update the angles.
 */
package com.lorlebex.antivirus.junk.view;

import android.content.Context;
import android.graphics.Canvas;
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

public class GearView extends View {
    /**
     * Base width in dp for the outer dashed band; integer halving gives 6 for the band inset and
     * the thinner stroke, and onDraw also adds a quarter of it (3) to set the clip radius.
     */
    public int ringWidth = 12;

    public float viewWidth, viewHeight;
    public RectF dashRect;
    public Path clipPath = null;
    public Paint dashPaint1;
    public Paint dashPaint2;
    /**
     * Degrees for the three dashed arcs of the outer band; setPercentNow rewrites only the start
     * angles, so the sweeps stay at 96 and 48 degrees.
     */
    public float dashArcStart1 = 120f;
    public float dashArcStart2 = 130f;
    public float dashArcSweep1 = 96f;
    public float dashArcStart3 = 35f;
    public float dashArcSweep2 = 48f;

    public RectF rectRing1;
    public Paint paintRing1;
    public RectF rectRing2;
    /**
     * The first group of rings sits 30, 40 and 50 dp from each edge.
     */
    public int ringInset = 40;
    public float ring1Start = 165f;
    public Paint paintRing2;
    public float ring2Start = 160f;
    public float ring3Start = 160f;
    public float ring1Sweep = 70f;
    public float ring2Sweep = 45f;
    public float ring3Sweep = 70f;
    public RectF rectRing3;
    public Paint paintRing3;
    public Paint paintRing4;
    public Paint paintRing5;

    public RectF rectRing4;
    public RectF rectRing5;
    public RectF rectRing6;

    /**
     * The second group of rings sits 15, 25 and 35 dp from each edge, closer to the edge than the
     * first group's 30 to 50 dp.
     */
    public int innerInset = 25;
    public float ring4Start = 15f;
    public float ring5Start = 30f;
    public float ring6Start = 35f;
    public float ring4Sweep = 45f;
    public float ring5Sweep = 60f;
    public float ring6Sweep = 70f;

    public RectF outerRect;
    /**
     * outerRect is inset by half of this width (4 dp), so the glowing stroke's outer edge reaches
     * the view's edge.
     */
    public int outerStrokeWidth = 8;
    public Paint dashedGlowPaint;
    public float ring7Start = -10f;
    public float ring8Start = -50f;
    public float ring7Sweep = 75f;
    public float ring8Sweep = 30f;

    /**
     * Last value passed to setPercentNow; the angle formulas cover values above 0 up to 7.
     */
    public float percentNow;

    public GearView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both dashed paints share one color: the first draws 5-unit dashes with 5-unit gaps, the
        // second 5-unit dashes with 55-unit gaps, and onSizeChanged sets their widths.
        dashPaint1 = new Paint();
        dashPaint1.setColor(context.getResources().getColor(R.color.junk_gear));
        dashPaint1.setAntiAlias(true);
        dashPaint1.setStyle(Paint.Style.STROKE);
        dashPaint1.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        dashPaint2 = new Paint();
        dashPaint2.setColor(context.getResources().getColor(R.color.junk_gear));
        dashPaint2.setAntiAlias(true);
        dashPaint2.setStyle(Paint.Style.STROKE);
        dashPaint2.setPathEffect(new DashPathEffect(new float[]{5, 55}, 0));
        clipPath = new Path();

        // These five white paints differ only in alpha (40 or 60 of 255) and width (15, 10 or 5
        // dp); with no path effect they draw solid arcs.
        paintRing1 = new Paint();
        paintRing1.setColor(0xFFFFFFFF);
        paintRing1.setAntiAlias(true);
        paintRing1.setAlpha(40);
        paintRing1.setStyle(Paint.Style.STROKE);
        paintRing1.setStrokeWidth(CommonUtils.dpToPx(15));

        paintRing2 = new Paint();
        paintRing2.setColor(0xFFFFFFFF);
        paintRing2.setAntiAlias(true);
        paintRing2.setAlpha(60);
        paintRing2.setStyle(Paint.Style.STROKE);
        paintRing2.setStrokeWidth(CommonUtils.dpToPx(10));

        paintRing3 = new Paint();
        paintRing3.setColor(0xFFFFFFFF);
        paintRing3.setAntiAlias(true);
        paintRing3.setAlpha(60);
        paintRing3.setStyle(Paint.Style.STROKE);
        paintRing3.setStrokeWidth(CommonUtils.dpToPx(5));

        paintRing4 = new Paint();
        paintRing4.setColor(0xFFFFFFFF);
        paintRing4.setAntiAlias(true);
        paintRing4.setAlpha(40);
        paintRing4.setStyle(Paint.Style.STROKE);
        paintRing4.setStrokeWidth(CommonUtils.dpToPx(5));

        paintRing5 = new Paint();
        paintRing5.setColor(0xFFFFFFFF);
        paintRing5.setAntiAlias(true);
        paintRing5.setAlpha(60);
        paintRing5.setStyle(Paint.Style.STROKE);
        paintRing5.setStrokeWidth(CommonUtils.dpToPx(5));

        // Faint dashed white paint (alpha 30, 10-unit dashes and gaps), whose width onSizeChanged
        // sets from outerStrokeWidth.
        dashedGlowPaint = new Paint();
        dashedGlowPaint.setColor(0xFFFFFFFF);
        dashedGlowPaint.setAntiAlias(true);
        dashedGlowPaint.setAlpha(30);
        dashedGlowPaint.setStyle(Paint.Style.STROKE);
        dashedGlowPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    public float getPercentNow() {
        return percentNow;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onSizeChanged creates rectRing1 together with every other rectangle, so this one check
        // covers all of them.
        if(rectRing1 == null) return;

        //gear 1
        canvas.drawArc(rectRing1, ring1Start, ring1Sweep, false, paintRing1);
        // Arcs are drawn as open strokes (useCenter false); the third rectangle reuses paintRing1
        // (15 dp, alpha 40), while the second group uses paintRing3, paintRing4 and paintRing5.
        canvas.drawArc(rectRing2, ring2Start, ring2Sweep, false, paintRing2);
        canvas.drawArc(rectRing3, ring3Start, ring3Sweep, false, paintRing1);
        canvas.drawArc(rectRing4, ring4Start, ring4Sweep, false, paintRing3);
        canvas.drawArc(rectRing5, ring5Start, ring5Sweep, false, paintRing4);
        canvas.drawArc(rectRing6, ring6Start, ring6Sweep, false, paintRing5);

        //gear 2
        canvas.drawArc(outerRect, ring7Start, ring7Sweep, false, dashedGlowPaint);
        canvas.drawArc(outerRect, ring8Start, ring8Sweep, false, dashedGlowPaint);

        //gear 3
        clipPath.reset();
        // The clip circle's radius is half the width minus dpToPx(9), and DIFFERENCE keeps only
        // what lies outside it: the 12 dp stroke, centered 6 dp from the edge, spans 0 to 12 dp
        // inward and shows only its outer 9 dp, while the 6 dp stroke spans 3 to 9 dp and shows
        // whole. The clip also affects anything drawn after it, so the other rings come first.
        clipPath.addCircle(viewWidth/2,viewWidth/2,viewWidth/2-CommonUtils.dpToPx(ringWidth/2 + ringWidth/4),Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        // Each dashed arc is drawn twice over the same angles, once with the dense narrow paint
        // and once with the sparse wide paint, so the two dash patterns overlap.
        canvas.drawArc(dashRect, dashArcStart1, dashArcSweep1, false, dashPaint1);
        canvas.drawArc(dashRect, dashArcStart1, dashArcSweep1, false, dashPaint2);
        canvas.drawArc(dashRect, dashArcStart2, dashArcSweep1, false, dashPaint1);
        canvas.drawArc(dashRect, dashArcStart2, dashArcSweep1, false, dashPaint2);
        canvas.drawArc(dashRect, dashArcStart3, dashArcSweep2, false, dashPaint1);
        canvas.drawArc(dashRect, dashArcStart3, dashArcSweep2, false, dashPaint2);
    }

    @Override
    public void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);

        // Uses the measured size rather than xNew and yNew, and rebuilds every rectangle on each
        // size change.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // The inset of dpToPx(6) is half the wide 12 dp stroke, so that stroke's outer edge meets
        // the view's edge.
        dashRect = new RectF(CommonUtils.dpToPx(ringWidth/2), CommonUtils.dpToPx(ringWidth/2), viewWidth - CommonUtils.dpToPx(ringWidth/2), viewHeight - CommonUtils.dpToPx(ringWidth/2));
        dashPaint1.setStrokeWidth((CommonUtils.dpToPx(ringWidth/2)));
        dashPaint2.setStrokeWidth((CommonUtils.dpToPx(ringWidth)));

        //gear 1
        rectRing1 = new RectF(CommonUtils.dpToPx(ringInset - 10), CommonUtils.dpToPx(ringInset - 10), viewWidth - CommonUtils.dpToPx(ringInset - 10), viewHeight - CommonUtils.dpToPx(ringInset - 10));
        rectRing2 = new RectF(CommonUtils.dpToPx(ringInset), CommonUtils.dpToPx(ringInset), viewWidth - CommonUtils.dpToPx(ringInset), viewHeight - CommonUtils.dpToPx(ringInset));
        rectRing3 = new RectF(CommonUtils.dpToPx(ringInset + 10), CommonUtils.dpToPx(ringInset + 10), viewWidth - CommonUtils.dpToPx(ringInset + 10), viewHeight - CommonUtils.dpToPx(ringInset + 10));

        rectRing4 = new RectF(CommonUtils.dpToPx(innerInset - 10), CommonUtils.dpToPx(innerInset - 10), viewWidth - CommonUtils.dpToPx(innerInset - 10), viewHeight - CommonUtils.dpToPx(innerInset - 10));
        rectRing5 = new RectF(CommonUtils.dpToPx(innerInset), CommonUtils.dpToPx(innerInset), viewWidth - CommonUtils.dpToPx(innerInset), viewHeight - CommonUtils.dpToPx(innerInset));
        rectRing6 = new RectF(CommonUtils.dpToPx(innerInset + 10), CommonUtils.dpToPx(innerInset + 10), viewWidth - CommonUtils.dpToPx(innerInset + 10), viewHeight - CommonUtils.dpToPx(innerInset + 10));

        //gear 2
        dashedGlowPaint.setStrokeWidth(CommonUtils.dpToPx(outerStrokeWidth));
        outerRect = new RectF(CommonUtils.dpToPx(outerStrokeWidth/2), CommonUtils.dpToPx(outerStrokeWidth/2), viewWidth - CommonUtils.dpToPx(outerStrokeWidth/2), viewHeight - CommonUtils.dpToPx(outerStrokeWidth/2));
    }

    /**
     * Each arc's formula is picked by the range the value falls in. Ranges are open below and
     * closed above, so 2 takes the first branch and 2.01 the second. Zero, a negative value or one
     * above 7 matches no branch and leaves every angle unchanged, though the view is still
     * invalidated.
     */
    public void setPercentNow(float percent) {
        percentNow = percent;

        if (percentNow <= 2 && percentNow > 0) {
            // At percent 1, n = 0.5, so dashArcStart1 = 250 - 100 = 150 and dashArcStart2 = 130 +
            // 40 = 170; at n = 1 they reach 50 and 210, where the next branch starts them.
            float n = percentNow / 2;
            dashArcStart1 = 250 - 200 * n;
            dashArcStart2 = 130 + 80 * n;
            dashArcStart3 = 35 - 45 * n;
        } else if (percentNow <= 4 && percentNow > 2) {
            float n = (percentNow - 2) / 2;
            dashArcStart1 = 50 + 130 * n;
            dashArcStart2 = 210 + 80 * n;
            dashArcStart3 = StringUtils.interpolate(percentNow, 2, 60, -10);
        } else if (percentNow <= 5 && percentNow > 4) {
            float n = percentNow - 4;
            dashArcStart1 = 190-135*n;
            dashArcStart2 = 290-43*n;
            dashArcStart3 = StringUtils.interpolateReverse(percentNow,2,60,120);
        } else if (percentNow <= 7 && percentNow > 5) {
            float n = (percentNow - 5) / 2;
            dashArcStart1 = 45 + 130*n;
            dashArcStart2 = 247-86*n;
            dashArcStart3 = StringUtils.interpolateReverse(percentNow,2,60,120);
        }

        // This chain runs after the one above and covers the same span (0, 7], so for any value in
        // that span the dashArcStart3 that gets drawn is the one set here.
        if(percentNow <= 2 && percentNow > 0){
            dashArcStart3 = StringUtils.interpolateReverse(percentNow,2,45,35);
        }else if(percentNow <= 3 && percentNow > 2){
            dashArcStart3 = StringUtils.interpolateFrom(percentNow,2,60,-10);
        }else if(percentNow <= 6 && percentNow > 3){
            dashArcStart3 = StringUtils.interpolateSpan(percentNow,3,3,60,50);
        }else if(percentNow <= 7 && percentNow > 6){
            dashArcStart3 = StringUtils.interpolateFrom(percentNow,6,55,-10);
        }

        if(percentNow <= 2 && percentNow > 0){
            // At percent 1, n = 0.5 gives ring1Start = 142.5 and ring2Start = 217.5.
            float n = percentNow/2;
            ring1Start = 160-35*n;
            ring2Start = 160+115*n;
        }else if(percentNow <= 3 && percentNow > 2){
            float n = percentNow - 2;
            ring1Start = 130+25*n;
            ring2Start = 275-90*n;
        }else if(percentNow <= 5 && percentNow > 3){
            float n = (percentNow-3)/2;
            ring1Start = 155-135*n;
            ring2Start = 185+140*n;
        }else if(percentNow <= 7 && percentNow > 5){
            float n = (percentNow-5)/2;
            ring1Start = 20+145*n;
            ring2Start = 325-105*n;
        }

        if(percentNow <= 2 && percentNow > 0){
            ring3Start = StringUtils.interpolate(percentNow,2,300,160);
        }else if(percentNow <= 7 && percentNow > 2){
            ring3Start = StringUtils.interpolateSpan(percentNow,2,5,260-20,480-20);
        }

        if(percentNow <= 2 && percentNow > 0){
            ring4Start = StringUtils.interpolate(percentNow,2,145,15);
        }else if(percentNow <= 4 && percentNow > 2){
            ring4Start = StringUtils.interpolateSpan(percentNow,2,2,275-20,280-20);
        }else if(percentNow <= 5 && percentNow > 4){
            ring4Start = StringUtils.interpolateFrom(percentNow,4,70,5);
        }else if(percentNow <= 7 && percentNow > 5){
            ring4Start = StringUtils.interpolateSpan(percentNow,5,2,105-20,95-20);
        }

        if(percentNow <= 2 && percentNow > 0){
            ring5Start = StringUtils.interpolateReverse(percentNow,2,165,30);
        }else if(percentNow <= 3 && percentNow > 2){
            ring5Start = StringUtils.interpolateFrom(percentNow,2,215,-135);
        }else if(percentNow <= 7 && percentNow > 3){
            ring5Start = StringUtils.interpolateSpan(percentNow,3,4,280,80);
        }

        if(percentNow <= 2 && percentNow > 0){
            ring6Start = StringUtils.interpolateReverse(percentNow,2,120,315);
        }else if(percentNow <= 3 && percentNow > 2){
            ring6Start = StringUtils.interpolateFrom(percentNow,2,30,195);
        }else if(percentNow <= 5 && percentNow > 3){
            ring6Start = StringUtils.interpolateSpan(percentNow,3,2,65,225);
        }else if(percentNow <= 7 && percentNow > 5){
            // This is the only ring6Start branch with an inline formula: at percent 6, n = 0.5 and
            // ring6Start = 160 + 85 = 245.
            float n = (percentNow-5)/2;
            ring6Start = 160+170*n;
        }

        if(percentNow <= 2 && percentNow > 0){
            ring7Start = StringUtils.interpolate(percentNow,2,140,-10);
        }else if(percentNow <= 4 && percentNow > 2){
            ring7Start = StringUtils.interpolateSpan(percentNow,2,2,220,130);
        }else if(percentNow <= 5 && percentNow > 4){
            ring7Start = StringUtils.interpolateFrom(percentNow,4,300,-90);
        }else if(percentNow <= 7 && percentNow > 5){
            ring7Start = StringUtils.interpolateSpan(percentNow,5,2,210,210);
        }

        if(percentNow <= 2 && percentNow > 0){
            ring8Start = StringUtils.interpolateReverse(percentNow,2,50,-50);
        }else if(percentNow <= 4 && percentNow > 2){
            // At percent 3, n = 0.5 and ring8Start = -100 + 65 = -35; drawArc accepts negative
            // angles, which count counterclockwise from the 3 o'clock position.
            float n = (percentNow-2)/2;
            ring8Start = -100+130*n;
        }else if(percentNow <= 7 && percentNow > 4){
            ring8Start = StringUtils.interpolateSpan(percentNow,4,3,95-20,150-20);
        }

        // Runs on every call, even when no branch matched, so onDraw repaints with the current
        // angles.
        this.invalidate();
    }
}
