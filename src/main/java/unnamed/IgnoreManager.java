package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The boost whitelist: packages the memory boost leaves alone, kept in the preference
 * "ignore_set_key". getInstance() loads it on first use.
 */
public class IgnoreManager {
    public static final String KEY = "ignore_set_key";

    public static Set<String> ignoredPackages = new HashSet<>();

    private static IgnoreManager instance;

    private IgnoreManager() {
    }

    public static synchronized IgnoreManager getInstance() {
        if (instance == null) {
            instance = new IgnoreManager();
            ignoredPackages = new HashSet<>(AppPreferences.getInstance().sharedPreferences
                    .getStringSet(KEY, Collections.<String>emptySet()));
        }
        return instance;
    }

    public boolean isIgnored(String packageName) {
        return ignoredPackages.contains(packageName);
    }

    /** Adds the package and saves the list (a copy, so a later in-place change is saved too). */
    public void add(String packageName) {
        ignoredPackages.add(packageName);
        AppPreferences.getInstance().editor.putStringSet(KEY, new HashSet<>(ignoredPackages)).commit();
    }
}
