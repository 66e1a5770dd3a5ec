/*
 * Drawable whose padding leaves room for a shadow around a rounded rectangle. getPadding derives
 * its insets from maxShadowSize and cornerRadius through the two static helpers. isStateful
 * follows the tint list, and onBoundsChange sets boundsChanged, which draw checks first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable  {
    public static Callback listener;
    /**
     * About 0.7071, so the corner term 1 - cos45 is about 0.2929 of the radius.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));
    public boolean addPaddingForCorners;
    public boolean boundsChanged;
    public float cornerRadius;
    public float shadowSize;
    public ColorStateList tintList;
    public float maxShadowSize;

    /**
     * Shadow size, plus 0.2929 times the radius when corners are padded; e.g. shadow 4 and radius
     * 10 give 4 + 2.93 = 6.93, or just 4 without corner padding.
     */
    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float padding;
        if (addPaddingForCorners) {
            double shadow = (double) maxShadowSize;
            double factor = 1.0d - cos45;
            double radius = (double) cornerRadius;
            padding = (float) (shadow + (factor * radius));
        } else {
            padding = maxShadowSize;
        }
        return padding;
    }

    /**
     * Same as the horizontal case with the shadow scaled by 1.5; e.g. shadow 4 and radius 10 give
     * 6 + 2.93 = 8.93.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float padding;
        if (addPaddingForCorners) {
            double shadow = (double) (maxShadowSize * 1.5f);
            double factor = 1.0d - cos45;
            double radius = (double) cornerRadius;
            padding = (float) (shadow + (factor * radius));
        } else {
            padding = maxShadowSize * 1.5f;
        }
        return padding;
    }


    @Override
    public void draw(Canvas canvas) {
        if (this.boundsChanged) {
            int left = getBounds().left;
            throw null;
        }
        canvas.translate(0.0f, this.shadowSize / 2.0f);
        throw null;
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect rect) {
        // Values round up to whole pixels, so 8.93 becomes 9 and 6.93 becomes 7; left and right
        // get the horizontal value, top and bottom the vertical.
        int verticalPadding = (int) Math.ceil((double) calculateVerticalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        int horizontalPadding = (int) Math.ceil((double) calculateHorizontalPadding(this.maxShadowSize, this.cornerRadius, this.addPaddingForCorners));
        rect.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return true;
    }

    @Override
    public boolean isStateful() {
        ColorStateList colorStateList = this.tintList;
        // True if the tint list varies by state or the base class says so; with no tint list only
        // the base class decides.
        if ((colorStateList != null && colorStateList.isStateful()) || super.isStateful()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.boundsChanged = true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        ColorStateList colorStateList = this.tintList;
        colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    public interface Callback {
    }
}
