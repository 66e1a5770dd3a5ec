/*
 * Draws an asset bitmap in a dp-sized box and hides a band at its top whose height follows a 0..1
 * fraction. setNowPercent sets that fraction. setScalePercent and setScalePercent2 each reset and
 * rebuild the matrix, so whichever ran last decides the bitmap's shape. The first goes from 111 x
 * 244 dp to 131 x 224 dp, and the second continues from there to 91 x 264 dp. All three setters
 * rely on bitmapWidth and bitmapHeight, which onSizeChanged reads from the loaded bitmap.
 */
package com.lorlebex.antivirus.boost.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirus.base.MyApplication;

import unnamed.CommonUtils;

public class RocketAppearView extends View {

    public float viewWidth;
    public float viewHeight;
    public float clipHeight;
    public Path clipPath;
    public Bitmap rocketBitmap;
    public Paint bitmapPaint;
    public Matrix bitmapMatrix = new Matrix();

    public float percent;
    public float scalePercent;
    public float scalePercent2;

    public float bitmapWidth;
    public float bitmapHeight;

    public float scaleX;
    public float scaleY;

    public RocketAppearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(Color.WHITE);
        clipPath = new Path();
    }

    public float getNowPercent() {
        return percent;
    }

    public float getScalePercent2() {
        return scalePercent2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fraction of the height hidden from the top. For example, 0.25 of a 400 px view hides
        // the top 100 px.
        clipHeight = percent * viewHeight;

        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(0, clipHeight);
        clipPath.lineTo(viewWidth, clipHeight);
        clipPath.lineTo(viewWidth, 0);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        if (rocketBitmap != null && !rocketBitmap.isRecycled()) {
            canvas.drawBitmap(rocketBitmap, bitmapMatrix, bitmapPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        rocketBitmap = CommonUtils.loadAssetBitmap(MyApplication.instance, "aaa/cccxx.shadowsocks");
        bitmapWidth = rocketBitmap.getWidth();
        bitmapHeight = rocketBitmap.getHeight();

        // Stretches the bitmap to 111 x 244 dp whatever its pixel size.
        scaleX = CommonUtils.dpToPx(111) / bitmapWidth;
        scaleY = CommonUtils.dpToPx(244) / bitmapHeight;
        bitmapMatrix.reset();
        bitmapMatrix.postScale(scaleX, scaleY);
        // preTranslate applies the offset before the scale, so it is multiplied by scaleX and
        // scaleY. The actual shift is 10 dp times each scale factor.
        bitmapMatrix.preTranslate(CommonUtils.dpToPx(10), CommonUtils.dpToPx(10));

    }

    public void setNowPercent(final float nowPercent) {
        percent = nowPercent;
        invalidate();
    }

    public void setScalePercent(final float scalePercent) {
        this.scalePercent = scalePercent;
        bitmapMatrix.reset();
        // At 0 this matches the box built in onSizeChanged. At 1 it gives 131 x 224 dp, the
        // starting box of setScalePercent2, so the two steps join without a jump.
        float scaleX = (CommonUtils.dpToPx(111) + scalePercent * CommonUtils.dpToPx(20)) / bitmapWidth;
        float scaleY = (CommonUtils.dpToPx(244) - scalePercent * CommonUtils.dpToPx(20)) / bitmapHeight;
        bitmapMatrix.postScale(scaleX, scaleY);
        bitmapMatrix.preTranslate(CommonUtils.dpToPx(10) - scalePercent * CommonUtils.dpToPx(20) / 2, CommonUtils.dpToPx(10) + scalePercent * CommonUtils.dpToPx(20));
        invalidate();
    }

    public void setScalePercent2(final float scalePercent) {
        scalePercent2 = scalePercent;
        bitmapMatrix.reset();
        float scaleX = (CommonUtils.dpToPx(131) - scalePercent * CommonUtils.dpToPx(40)) / bitmapWidth;
        float scaleY = (CommonUtils.dpToPx(224) + scalePercent * CommonUtils.dpToPx(40)) / bitmapHeight;
        bitmapMatrix.postScale(scaleX, scaleY);
        // At 1 the box is 131 - 40 = 91 dp wide and 224 + 40 = 264 dp tall. As above, the
        // pre-translate offset is scaled along with the bitmap.
        bitmapMatrix.preTranslate(scalePercent * CommonUtils.dpToPx(40) / 2, CommonUtils.dpToPx(30) - scalePercent * CommonUtils.dpToPx(40) / 2);
        invalidate();
    }

}
