/*
 * Draws a white ring and then reveals a scaled bitmap inside it from left to right. A single int
 * progress value drives both phases. Below 100 it fades the ring in through its alpha. From 100 to
 * 300 it draws the ring and clips the bitmap so only the strip left of a moving x position shows.
 * The view size and the bitmap matrix are fixed on the first size change, so setNowPercent only
 * gives sensible output after layout.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

public class OkClipView extends View {

    public Paint ringPaint;
    public Paint bitmapPaint;
    /**
     * Two dp converted to pixels; the ring radius subtracts it so the stroke stays inside the view
     * bounds.
     */
    public float strokeWidth = CommonUtils.dpToPx(2);

    public float viewWidth;
    public float viewHeight;
    public float clipX;
    public int percent;
    public Bitmap bitmap;
    public Path clipPath;

    /**
     * Makes onSizeChanged decode the bitmap and build the matrix once; later size changes keep the
     * first width, height and matrix.
     */
    public boolean firstLayout = true;

    public Matrix bitmapMatrix = new Matrix();

    public OkClipView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(Color.WHITE);

        clipPath = new Path();

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(context.getResources().getColor(R.color.white));
    }

    public int getNowPercent() {
        return percent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A percent above 300 draws nothing at all.
        if (percent >= 100 && percent <= 300) {
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - strokeWidth, ringPaint);
            canvas.save();
            // Maps 100..300 onto 0..viewWidth. For example, width 200 px at percent 200 gives
            // clipX = 100 / 200 * 200 = 100.
            clipX = (percent - 100f) / 200 * viewWidth;
            clipPath.reset();
            clipPath.moveTo(clipX, 0);
            clipPath.lineTo(clipX, viewHeight);
            clipPath.lineTo(viewWidth, viewHeight);
            clipPath.lineTo(viewWidth, 0);
            // DIFFERENCE cuts away the rectangle from clipX to the right edge, so only the bitmap
            // part left of clipX shows. The surrounding save/restore keeps this clip from
            // affecting later drawing.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint);
            }
            canvas.restore();
        } else if (percent < 100) {
            // Fades the ring in linearly: percent 50 gives alpha (int) 127.5 = 127.
            ringPaint.setAlpha((int) (255f * percent / 100));
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - strokeWidth, ringPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (firstLayout) {
            firstLayout = false;
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boost_ok);
            // Stretches the bitmap to exactly 96 x 64 dp whatever its pixel size; the translate
            // then centres that box in the view.
            float scaleX = CommonUtils.dpToPx(96) / bitmap.getWidth();
            float scaleY = CommonUtils.dpToPx(64) / bitmap.getHeight();
            bitmapMatrix.setScale(scaleX, scaleY);
            bitmapMatrix.postTranslate((viewWidth - CommonUtils.dpToPx(96)) / 2, (viewHeight - CommonUtils.dpToPx(64)) / 2);
        }
    }

    public void setNowPercent(final int percent) {
        this.percent = percent;
        invalidate();
    }

}
