// Stand-in for appcompat's app-wide night-mode setting (renamed copies' dependency).
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeConstants {
    /** The default night mode; unspecified until the app sets one. */
    public static int mode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;

    private ThemeConstants() {
    }
}
