package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

/**
 * Helpers of the antivirus screens: whether the cloud scan can be had, and the texts shown for a
 * flagged app.
 */
public final class NetworkUtils {
    /**
     * Set by ScanManager after each cloud request: true when it got no usable answer (no network,
     * refused connection, unknown host, error status).
     */
    public static volatile boolean cloudScanFailed;

    private NetworkUtils() {
    }

    /** True when a network is connected and the last cloud scan did not fail. */
    public static boolean isNetworkAvailable() {
        return CloudScanClient.isNetworkAvailable(MyApplication.instance) && !cloudScanFailed;
    }

    /** The description shown for a verdict score: 8 and up malicious, 6-7 risky, else no risk. */
    public static String getStatusDetail(int score) {
        int id;
        if (score >= 8) {
            id = R.string.antivirus_status_malware;
        } else if (score >= 6) {
            id = R.string.antivirus_status_risky;
        } else {
            id = R.string.antivirus_status_safe;
        }
        return MyApplication.instance.getString(id);
    }

    /** The app's label, or the package name when it is not installed. */
    public static String getAppName(String packageName) {
        PackageManager pm = MyApplication.instance.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return packageName;
        }
    }
}
