package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.lorlebex.antivirus.base.MyApplication;

/**
 * Reads and writes the system settings the battery screens toggle: screen brightness (0-255) and
 * its automatic mode, GPS state and the screen-off timeout label. Writing needs WRITE_SETTINGS.
 */
public class BatterySettingsHelper {

    public final ContentResolver resolver = MyApplication.instance.getContentResolver();

    public int getBrightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public boolean isAutoBrightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public void disableAutoBrightness() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /** Stores the system brightness and applies it to the activity's window at once. */
    public void setBrightness(Activity activity, int brightness) {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** A timeout in ms as the battery screens label it: "15s", "30s", "1m", "10m"... */
    public String formatTimeout(float millis) {
        int seconds = (int) (millis / 1000);
        if (seconds < 60) {
            return seconds + "s";
        }
        return seconds / 60 + "m";
    }
}
