/*
 * Looks up the WifiManager system service from the given context once, at construction, and keeps
 * it.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiHelper {

    public static WifiHelper instance;

    public WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
