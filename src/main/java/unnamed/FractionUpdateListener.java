/*
 * Copies the animator's fraction into a FractionDrawable, derives the drawable's top offset and
 * alpha from it, then invalidates the drawable to redraw it.
 */
package unnamed;

import android.animation.ValueAnimator;

public class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FractionDrawable drawable;

    public FractionUpdateListener(FractionDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        drawable.fraction = animatedFraction;
        // For example, at fraction 0.5 with maxOffset 40, top becomes 20 and alpha becomes 127
        // (255 × 0.5, truncated).
        drawable.bounds.top = (int) (drawable.maxOffset * drawable.fraction);
        drawable.alpha = (int) (255 * drawable.fraction);
        drawable.invalidateSelf();
    }
}
