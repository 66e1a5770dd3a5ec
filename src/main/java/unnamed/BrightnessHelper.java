package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads the screen brightness setting (0 to 255).
 */
public class BrightnessHelper {

    public static BrightnessHelper instance;

    public final ContentResolver resolver;

    public BrightnessHelper(Context context) {
        resolver = context.getApplicationContext().getContentResolver();
    }

    /** The system brightness, 0 to 255; 255 when the setting cannot be read. */
    public int getBrightness() {
        try {
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 255;
        }
    }
}
