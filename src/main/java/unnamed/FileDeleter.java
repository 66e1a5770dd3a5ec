package unnamed;

import android.util.Log;

/**
 * File helpers of the app. Only what compiling needs so far; the issues about its callers complete it.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
