// Stand-in for appcompat's DrawableUtils.parseTintMode under a renamed name (renamed copies' dependency).
package unnamed;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.DrawableUtils;

public final class PorterDuffCompat {
    private PorterDuffCompat() {
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
