package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlebex.antivirus.base.MyApplication;

/**
 * The app's default preferences, opened once from the application context.
 */
public class AppPreferences {

    private static AppPreferences sInstance;
    private static Context sContext;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static synchronized AppPreferences getInstance() {
        // Opened again when the application instance changes (a new process or test).
        if (sInstance == null || sContext != MyApplication.instance) {
            sContext = MyApplication.instance;
            sInstance = new AppPreferences(sContext);
        }
        return sInstance;
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    /** Whether the notification toggle stored under key is on (off when never set). */
    public boolean isToggleEnabled(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setToggleEnabled(String key, boolean enabled) {
        editor.putBoolean(key, enabled).commit();
    }
}
