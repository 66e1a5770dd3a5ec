/*
 * Draws a blurred white trace that travels around a hexagon outline. The hexagon's corners are
 * (17,70), (104,20), (191,70), (191,170), (104,220) and (17,170) in base units. setNowPosition
 * maps a position from 0 to 599 to one edge per hundred steps and recomputes a start, a corner and
 * an end point, then invalidates. onDraw converts those points to pixels and strokes them as a
 * path, so animating nowPosition moves a fixed-length trace around the shape.
 */
package com.lorlebex.antivirus.antivirus.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CommonUtils;

public class TraceLineView extends View{

    public Paint blurPaint;

    public Path tracePath;

    /**
     * The initial values equal the position-0 segment; rangeX 87 and rangeY 50 are the horizontal
     * and vertical spans of each slanted edge.
     */
    public float startX = 17, startY = 70, endX = 104, endY = 20,
            midX, midY, rangeX = 87, rangeY = 50;

    public int nowPosition;

    public TraceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurPaint = new Paint();
        // The blur radius is 10 pixels with NORMAL style, blurring both inside and outside the
        // stroke.
        BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.NORMAL;
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(10, blurStyle);
        blurPaint.setMaskFilter(blurMaskFilter);
        blurPaint.setColor(Color.WHITE);
        blurPaint.setStrokeWidth(CommonUtils.dpToPx(5));
        blurPaint.setStyle(Paint.Style.STROKE);

        //禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tracePath = new Path();
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
        // With t = (p−100)/100, start moves along the edge from (104,20) toward (191,70), and end
        // moves down the vertical edge; for p=150, start is (147.5,45), the corner is (191,70) and
        // end is (191,120). Each step of the vertical edge moves one unit, since that edge is 100
        // units long.
        if (nowPosition > 100 && nowPosition < 200) {
            startX = 104f + rangeX / 100 * (nowPosition - 100f);
            startY = 20f + rangeY / 100 * (nowPosition - 100f);

            midX = 191;
            midY = 70;

            endX = 191;
            endY = 70f + 1 * (nowPosition - 100f);
        }
        if (nowPosition > 200 && nowPosition < 300) {
            startX = 191;
            startY = 70f + 1 * (nowPosition - 200f);

            midX = 191;
            midY = 170;

            endX = 191f - rangeX / 100 * (nowPosition - 200f);
            endY = 170f + rangeY / 100 * (nowPosition - 200f);
        }
        if (nowPosition > 300 && nowPosition < 400) {
            startX = 191f - rangeX / 100 * (nowPosition - 300f);
            startY = 170f + rangeY / 100 * (nowPosition - 300f);

            midX = 104;
            midY = 220;

            endX = 104f - rangeX / 100 * (nowPosition - 300f);
            endY = 220f - rangeY / 100 * (nowPosition - 300f);
        }
        if (nowPosition > 400 && nowPosition < 500) {
            startX = 104f - rangeX / 100 * (nowPosition - 400f);
            startY = 220f - rangeY / 100 * (nowPosition - 400f);

            midX = 17;
            midY = 170;

            endX = 17;
            endY = 170f - 1 * (nowPosition - 400f);
        }
        if (nowPosition > 500 && nowPosition < 600) {
            startX = 17;
            startY = 170f - 1 * (nowPosition - 500f);

            midX = 17;
            midY = 70;

            endX = 17f + rangeX / 100 * (nowPosition - 500f);
            endY = 70f - rangeY / 100 * (nowPosition - 500f);
        }
        // The first edge is checked last, but the ranges don't overlap, so order doesn't matter;
        // any value below 0 or 600 and above matches no branch, and the previous coordinates stay.
        if (nowPosition > 0 && nowPosition < 100) {
            startX = 17f + rangeX / 100 * nowPosition;
            startY = 70f - rangeY / 100 * nowPosition;

            midX = 104;
            midY = 20;

            endX = 104f + rangeX / 100 * nowPosition;
            endY = 20f + rangeY / 100 * nowPosition;
        }
        // At exact multiples of 100 the trace is the whole edge between two corners; midX and midY
        // keep stale values, which onDraw skips.
        if (nowPosition == 0) {
            startX = 17;
            startY = 70;

            endX = 104;
            endY = 20;
        }
        if (nowPosition == 100) {
            startX = 104;
            startY = 20;

            endX = 191;
            endY = 70;
        }
        if (nowPosition == 200) {
            startX = 191;
            startY = 70;

            endX = 191;
            endY = 170;
        }
        if (nowPosition == 300) {
            startX = 191;
            startY = 170;

            endX = 104;
            endY = 220;
        }

        if (nowPosition == 400) {
            startX = 104;
            startY = 220;

            endX = 17;
            endY = 170;
        }
        if (nowPosition == 500) {
            startX = 17;
            startY = 170;

            endX = 17;
            endY = 70;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tracePath.reset();
        // Each coordinate is scaled by 13/12 before dp conversion; for example, x=191 becomes
        // about 206.9dp.
        tracePath.moveTo(CommonUtils.dpToPx(startX / 12 * 13), CommonUtils
                .dpToPx(startY / 12 * 13));
        // 位于拐角时不经过中间点
        if (nowPosition == 0 || nowPosition == 100 || nowPosition == 200 || nowPosition == 300 ||
                nowPosition == 400 || nowPosition == 500){

        } else {
            tracePath.lineTo(CommonUtils.dpToPx(midX / 12 * 13), CommonUtils
                    .dpToPx(midY / 12 * 13));
        }
        tracePath.lineTo(CommonUtils.dpToPx(endX / 12 * 13), CommonUtils
                .dpToPx(endY / 12 * 13));
        // The path is rebuilt on every draw, because reset at the top discards the previous
        // frame's segments.
        canvas.drawPath(tracePath, blurPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the superclass runs here; the hexagon coordinates are fixed and do not scale with
        // the view's size.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
