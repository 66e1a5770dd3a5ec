package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.List;

/**
 * Finds the home screen's settings provider, whose "favorites" table lists the shortcuts on the
 * home screen.
 */
public final class LauncherUtils {
    /** The authority found first with the stock launcher permission; null until looked up. */
    public static String authority;

    private LauncherUtils() {
    }

    /**
     * Returns the authority of the first installed content provider that is guarded by permission
     * (for reading or writing), or null when there is none or the lookup fails.
     */
    public static String findAuthority(Context context, String permission) {
        if (permission == null || permission.isEmpty()) {
            return null;
        }
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packages == null) {
                return null;
            }
            for (PackageInfo info : packages) {
                ProviderInfo[] providers = info.providers;
                if (providers == null) {
                    continue;
                }
                for (ProviderInfo provider : providers) {
                    if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                        return provider.authority;
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return null;
    }
}
