// Stand-in for appcompat's AppCompatDrawableManager (renamed copies' dependency): tints appcompat's own abc_ drawables with the theme's colorControlNormal.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.R;

public final class DrawableManager {
    private static DrawableManager instance;

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** Returns true when a tint was applied. */
    public static boolean tintDrawable(Context context, int resId, Drawable drawable) {
        String name;
        try {
            name = context.getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return false;
        }
        if (!name.startsWith("abc_")) {
            return false;
        }
        TypedArray array = context.obtainStyledAttributes(new int[] {R.attr.colorControlNormal});
        try {
            if (!array.hasValue(0)) {
                return false;
            }
            drawable.setColorFilter(new PorterDuffColorFilter(array.getColor(0, 0), PorterDuff.Mode.SRC_IN));
            return true;
        } finally {
            array.recycle();
        }
    }
}
