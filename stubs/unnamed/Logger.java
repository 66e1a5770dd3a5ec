// Stand-in for Lottie's Logger (renamed copies' dependency): warnings go to logcat.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
