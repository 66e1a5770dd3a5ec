package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The apps whose notifications the cleaner leaves alone, chosen on the notification settings
 * screen and kept in preferences. getInstance reloads the set into filteredPackages.
 */
public class NotificationFilter {

    private static final String PREFS = "notification_filter";
    private static final String KEY_PACKAGES = "filtered_packages";

    private static NotificationFilter instance;

    /** Package names of the apps the cleaner does not touch, as last loaded or changed. */
    public static Set<String> filteredPackages = new HashSet<>();

    private final SharedPreferences preferences;

    private NotificationFilter(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized NotificationFilter getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationFilter(context);
        }
        filteredPackages = new HashSet<>(instance.preferences.getStringSet(KEY_PACKAGES, new HashSet<String>()));
        return instance;
    }

    public synchronized boolean isFiltered(String packageName) {
        return filteredPackages.contains(packageName);
    }

    /** Adds (filtered true) or removes the app and stores the set at once. */
    public synchronized void setFiltered(String packageName, boolean filtered) {
        Set<String> packages = new HashSet<>(filteredPackages);
        if (filtered) {
            packages.add(packageName);
        } else {
            packages.remove(packageName);
        }
        filteredPackages = packages;
        preferences.edit().putStringSet(KEY_PACKAGES, new HashSet<>(packages)).commit();
    }
}
