/*
 * Draws a bitmap from the app's assets, shifted by a tenth of the view size and skewed vertically
 * by skewY about the view center; setSkewY redraws it.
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

public class DotView extends View {

    public Paint paint;

    public Bitmap bitmap;

    public Matrix matrix = new Matrix();

    public float skewY;

    public float width, height;


    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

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

        // The matrix is reused each frame, so it is reset first; the translate comes before the
        // skew, and postSkew moves each point down by skewY times its x distance from the center.
        matrix.reset();
        matrix.postTranslate((float) width * 0.1f, (float) height * 0.1f);
        matrix.postSkew(0f, skewY, (float) width / 2, (float) height / 2);
        canvas.drawBitmap(bitmap, matrix, paint);

    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // The bitmap is loaded again on every size change, so it exists only after the first
        // layout.
        bitmap = CommonUtils.loadAssetBitmap(MyApplication.instance, "aaa/bbc2.exe");

    }

}
