package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorlebex.antivirusfree.R;

/**
 * The app's error log, the notification channel its notifications post to, and two argument checks.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";
    public static final String CHANNEL_ID = "notification";

    private static Context appContext;

    private ErrorLogger() {
    }

    public static void init(Context context) {
        appContext = context;
    }

    /** Makes sure the channel exists before a notification is built on it. */
    public static void init() {
        prepareNotificationChannel();
    }

    public static void prepareNotificationChannel() {
        Context context = appContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void checkMainThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
