package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies a drawable, takes its bounds and reports whether it is enabled and checked.
 */
public interface DrawableProvider {
    void setBounds(int left, int top, int right, int bottom);

    Drawable getDrawable();

    boolean isEnabled();

    boolean isChecked();
}
