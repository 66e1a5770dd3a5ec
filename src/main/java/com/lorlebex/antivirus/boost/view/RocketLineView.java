/*
 * Draws an asset bitmap stretched to 134.5 x 247.5 dp and sheared vertically about the view
 * centre. onDraw rebuilds the matrix every frame from the current bitmap size, so animating only
 * needs setSkewY, which stores the shear factor and invalidates. The bitmap is reloaded on each
 * size change.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirus.base.MyApplication;

import unnamed.CommonUtils;

public class RocketLineView extends View {

    public float viewWidth;
    public float viewHeight;
    public Bitmap rocketBitmap;
    public Paint bitmapPaint;
    public Matrix bitmapMatrix = new Matrix();

    public float skew;

    public RocketLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
    }

    public float getSkewY() {
        return skew;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bitmapMatrix.reset();
        float scaleX = CommonUtils.dpToPx(134.5f) / rocketBitmap.getWidth();
        float scaleY = CommonUtils.dpToPx(247.5f) / rocketBitmap.getHeight();
        bitmapMatrix.postScale(scaleX, scaleY);
        // The skew comes after the scale, so its pivot is in view pixels. With skew 0.2, points 50
        // px right of centre drop 10 px and points 50 px left rise 10 px.
        bitmapMatrix.postSkew(0, skew, viewWidth / 2, viewHeight / 2);
        canvas.drawBitmap(rocketBitmap, bitmapMatrix, bitmapPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        rocketBitmap = CommonUtils.loadAssetBitmap(MyApplication.instance, "aaa/ccdds.jpg");
    }

    public void setSkewY(float skewY) {
        this.skew = skewY;
        invalidate();
    }
}
