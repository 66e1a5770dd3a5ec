/*
 * Draws a bitmap loaded from the app's assets. It is shifted down by 30% of the view height and
 * then sheared vertically around the view centre by the skew value. setSkewY stores the shear
 * factor and redraws, while onDraw rebuilds the matrix from scratch each time.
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

public class RightDotView extends View {

    public float viewWidth;
    public float viewHeight;

    public Bitmap dotBitmap;
    public Paint dotPaint;
    public Matrix dotMatrix = new Matrix();

    public float skew;

    public RightDotView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public float getSkewY() {
        return skew;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dotMatrix.reset();
        // Translation comes first, so the shear below pivots on the view centre after the shift.
        // With skew 0.1, a point 100 px right of centre moves 10 px down, and one 100 px left
        // moves 10 px up.
        dotMatrix.postTranslate(0, viewHeight * 0.3f);
        dotMatrix.postSkew(0, skew, viewWidth / 2, viewHeight / 2);
        canvas.drawBitmap(dotBitmap, dotMatrix, dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Reloaded on every size change, replacing the previous bitmap.
        dotBitmap = CommonUtils.loadAssetBitmap(MyApplication.instance, "aaa/bbc2.exe");
    }

    public void setSkewY(float skewY) {
        this.skew = skewY;
        invalidate();
    }

}
