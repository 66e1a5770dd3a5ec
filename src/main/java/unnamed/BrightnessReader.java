/*
 * Reads the system SCREEN_BRIGHTNESS setting through a content resolver taken once from the
 * context. Each call reads it anew and returns 0 when the setting is absent.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class BrightnessReader
{
    public static BrightnessReader instance;
    public Context context;
    public final ContentResolver resolver;

    public BrightnessReader(Context context)
    {
        this.context = context;
        resolver = context.getContentResolver();
    }

    public int getScreenBrightness()
    {
        int screenBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0);
        return screenBrightness;
    }
}
