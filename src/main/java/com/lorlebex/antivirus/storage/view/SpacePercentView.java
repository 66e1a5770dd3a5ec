/*
 * Draws a rounded bar whose fill comes from six colored layers that are first rendered into an
 * offscreen bitmap. onSizeChanged records the view size, and onDraw uses that size on every pass
 * to build the layers, paint them into a bitmap of the same size, and draw the bitmap through a
 * shader inside a rectangle with corner radii of 20 pixels. viewWidth and viewHeight are the only
 * state the two methods share, so onDraw depends on onSizeChanged having run first.
 */
package com.lorlebex.antivirus.storage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

public class SpacePercentView extends View {
    public float viewHeight;
    public float viewWidth;
    /**
     * One Paint is reused across draws, and its shader is replaced on every onDraw.
     */
    public Paint paint = new Paint();

    public SpacePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // LayerDrawable paints later layers over earlier ones, so storage_pic is on top and
        // storage_empty is underneath, covering the whole bar.
        Drawable[] layers = new Drawable[]{
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_empty)),
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_oth)),
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_app)),
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_mus)),
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_vid)),
                new PaintDrawable(MyApplication.instance.getResources().getColor(R.color.storage_pic))};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        ((LayerDrawable) layerDrawable).setLayerInset(0, 0, 0, 0, 0);
        ((LayerDrawable) layerDrawable).setLayerInset(1, 0, 0, (int) this.viewWidth - (int) (0L * 0.0f), 0);
        ((LayerDrawable) layerDrawable).setLayerInset(2, 0, 0, (int) this.viewWidth - (int) (0L * 0.0f), 0);
        ((LayerDrawable) layerDrawable).setLayerInset(3, 0, 0, (int) this.viewWidth - (int) (0L * 0.0f), 0);
        ((LayerDrawable) layerDrawable).setLayerInset(4, 0, 0, (int) this.viewWidth - (int) (0L * 0.0f), 0);
        ((LayerDrawable) layerDrawable).setLayerInset(5, 0, 0, (int) this.viewWidth - (int) (0L * 0.0f), 0);
        // Both sizes must be at least 1, because createBitmap throws IllegalArgumentException for
        // a zero width or height. RGB_565 has no alpha channel, so the bar is opaque inside the
        // rounded rectangle.
        Bitmap bitmap = Bitmap.createBitmap((int) this.viewWidth, (int) this.viewHeight, Bitmap.Config.RGB_565);
        Canvas canvasTemp = new Canvas(bitmap);
        layerDrawable.setBounds(0, 0, canvasTemp.getWidth(), canvasTemp.getHeight());
        layerDrawable.draw(canvasTemp);
        // Once a shader is set, the shader supplies the pixel colors, and only the alpha of this
        // paint color still applies.
        this.paint.setColor(MyApplication.instance.getResources().getColor(R.color.space_pic));
        // CLAMP repeats the edge pixels if the rectangle extends past the bitmap; here both use
        // the same viewWidth and viewHeight.
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight), 20.0f, 20.0f, this.paint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Width comes from the measured width and height from the laid-out height; both are stored
        // as floats for the RectF in onDraw.
        this.viewWidth = (float) getMeasuredWidth();
        this.viewHeight = (float) getHeight();
    }
}
