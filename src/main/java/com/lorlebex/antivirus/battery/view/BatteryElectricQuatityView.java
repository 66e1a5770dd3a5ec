/*
 * Draws a battery-fill image with a band cut away from the top, sized as a fraction of the view
 * height. onSizeChanged decodes the drawable, downsampled to roughly the view size, and builds a
 * fixed scale matrix. setNowPercent stores the fraction and invalidates the view. onDraw removes
 * the top band with a difference clip and then draws the bitmap. The bitmap is created only on the
 * first size change, so drawing depends on layout having run first.
 */
package com.lorlebex.antivirus.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

import unnamed.CommonUtils;

/**
 * 电池电量视图：按当前百分比裁掉顶部区域后绘制电量图片
 */
public class BatteryElectricQuatityView extends View {
    public Bitmap bitmap;
    public Paint paint;
    public Matrix matrix = new Matrix();
    public float bitmapScaleX;
    public float viewWidth;
    public float clipHeight;
    public float viewHeight;
    public Path path;
    /**
     * Fraction of the view height to hide from the top, expected in 0..1 but not clamped; 1 hides
     * the whole image and 0 shows all of it.
     */
    public float nowPercent;
    public float bitmapScaleY;

    public BatteryElectricQuatityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        this.path = new Path();
    }

    public float getNowPercent() {
        return this.nowPercent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float percent = this.nowPercent;
        // Example: a 200 px tall view at 0.3 gives a 60 px band at the top that stays undrawn.
        float height = this.viewHeight * percent;
        this.clipHeight = height;
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(0.0f, this.clipHeight);
        this.path.lineTo(this.viewWidth, this.clipHeight);
        this.path.lineTo(this.viewWidth, 0.0f);
        // 裁掉顶部按百分比计算的区域，只绘制剩余部分
        canvas.clipPath(this.path, Region.Op.DIFFERENCE);
        canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = (float) getMeasuredWidth();
        this.viewHeight = (float) getMeasuredHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.battery_electric_quatity, options);
        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int sampleSize = 1;
        // The sample size doubles while both half image sides still exceed half the view. An
        // 800x800 image in a 200x200 view checks 400/1 and 400/2 against 100, then stops when
        // 400/4 = 100, giving 4 and a decoded size near 200x200.
        if (outHeight > halfHeight || outWidth > halfWidth) {
            int halfOutHeight = outHeight / 2;
            int halfOutWidth = outWidth / 2;
            while (halfOutHeight / sampleSize > halfHeight && halfOutWidth / sampleSize > halfWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.battery_electric_quatity, options);
        this.bitmap = decodeResource;
        // Scales the decoded bitmap to a fixed 100 x 180 dp box whatever the view or sample size,
        // so downsampling only saves memory and does not change the drawn size.
        this.bitmapScaleX = CommonUtils.dpToPx(100.0f) / ((float) decodeResource.getWidth());
        float scaleY = CommonUtils.dpToPx(180.0f) / ((float) this.bitmap.getHeight());
        this.bitmapScaleY = scaleY;
        this.matrix.setScale(this.bitmapScaleX, scaleY);
    }

    public void setNowPercent(float percent) {
        this.nowPercent = percent;
        invalidate();
    }
}
