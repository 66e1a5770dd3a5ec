package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A colour band that slides in from the top and fades in with its fraction (0 to 1, driven by
 * FractionUpdateListener): its top sits maxOffset * fraction px down, its alpha is 255 * fraction.
 */
public class FractionDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    public float fraction;
    public int maxOffset;
    public int alpha = 255;

    public FractionDrawable(int color, int maxOffset) {
        paint.setColor(color);
        this.maxOffset = maxOffset;
    }

    @Override
    protected void onBoundsChange(Rect newBounds) {
        bounds.set(newBounds.left, newBounds.top + (int) (maxOffset * fraction), newBounds.right, newBounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(alpha);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
