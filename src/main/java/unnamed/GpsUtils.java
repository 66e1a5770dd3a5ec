package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.lorlebex.antivirus.base.MyApplication;

/**
 * Location helpers.
 */
public final class GpsUtils {

    private GpsUtils() {
    }

    /** Whether the GPS location provider is switched on (false when it can't be read). */
    public static boolean isGpsEnabled() {
        try {
            LocationManager manager = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
            return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            ErrorLogger.logError(e);
            return false;
        }
    }
}
