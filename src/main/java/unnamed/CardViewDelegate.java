/*
 * Interface through which a card view reads and changes its background color, corner radius,
 * elevation, maximum elevation and minimum size via a DrawableProvider, and refreshes its padding
 * when compat padding changes.
 */
package unnamed;

import android.content.res.ColorStateList;

public interface CardViewDelegate {
    ColorStateList getBackgroundColor(DrawableProvider cardView);

    float getMinWidth(DrawableProvider cardView);

    float getMinHeight(DrawableProvider cardView);

    float getRadius(DrawableProvider cardView);

    float getMaxElevation(DrawableProvider cardView);

    float getElevation(DrawableProvider cardView);

    /**
     * Does nothing by default, so implementations needing no setup can skip it.
     */
    default void initialize() {}

    void setBackgroundColor(DrawableProvider cardView, ColorStateList color);

    void onCompatPaddingChanged(DrawableProvider cardView);

    void setRadius(DrawableProvider cardView, float radius);

    void setElevation(DrawableProvider cardView, float elevation);

    void updatePadding(DrawableProvider drawableProvider);

    void setMaxElevation(DrawableProvider cardView, float elevation);
}
