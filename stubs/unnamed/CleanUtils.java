// Stand-in for the junk-clean SDK's setup helpers.
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
    }

    /** Keeps the application context for the SDK's scans; a null context changes nothing. */
    public static void ensureInitialized(Context context) {
        if (context != null && AdController.appContext == null) {
            AdController.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** A scan root is valid when it names an existing folder. */
    public static boolean isValid(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }
}
