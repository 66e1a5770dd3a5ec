// Stand-in for Firebase Remote Config's singleton (legacy FirebaseRemoteConfig): the active and the
// fetched config and the fetch metadata, guarded by one lock. No Firebase app is configured (app is
// null) and nothing sets defaults, so a key without an active value answers the type's default.
// The metadata persists in the app's preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.config.zzao;

import java.nio.charset.Charset;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    private static final String NAMESPACE = "configns:firebase";

    private static RemoteConfig instance;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    public final Context context;
    public final Context storageContext;
    public final AppInstance app;
    public final Metadata configInfo;
    public zzao fetchedConfig;
    public zzao activeConfig;
    private final SharedPreferences store;

    RemoteConfig(Context context) {
        this.context = context;
        this.storageContext = context;
        this.app = null;
        this.store = context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE);
        this.configInfo = new Metadata(store.getBoolean("developer_mode", false),
                store.getInt("last_fetch_status", LAST_FETCH_STATUS_NO_FETCH_YET));
    }

    /** The instance of the running application; throws IllegalStateException when there is none. */
    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            Context application;
            try {
                application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No running application", e);
            }
            if (application == null) {
                throw new IllegalStateException("No running application");
            }
            instance = new RemoteConfig(application);
        }
        return instance;
    }

    /** The active value of key as a long; 0 when it has none or it is not a number. */
    public long getLong(String key) {
        String value = activeValue(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    /** The active value of key; "" when it has none. */
    public String getString(String key) {
        String value = activeValue(key);
        return value != null ? value : "";
    }

    private String activeValue(String key) {
        lock.readLock().lock();
        try {
            byte[] bytes = activeConfig == null ? null : activeConfig.getValue(NAMESPACE, key);
            return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Saves the metadata (developer mode, last fetch status). */
    public void persistState() {
        store.edit().putBoolean("developer_mode", configInfo.isDeveloperModeEnabled())
                .putInt("last_fetch_status", configInfo.getLastFetchStatus()).apply();
    }

    /** Fetch metadata: developer mode and the status of the last fetch. */
    public static final class Metadata {
        private boolean developerModeEnabled;
        private int lastFetchStatus;

        Metadata(boolean developerModeEnabled, int lastFetchStatus) {
            this.developerModeEnabled = developerModeEnabled;
            this.lastFetchStatus = lastFetchStatus;
        }

        public boolean isDeveloperModeEnabled() {
            return developerModeEnabled;
        }

        /** Sets developer mode. */
        public void zza(boolean developerModeEnabled) {
            this.developerModeEnabled = developerModeEnabled;
        }

        public int getLastFetchStatus() {
            return lastFetchStatus;
        }

        public void setLastFetchStatus(int lastFetchStatus) {
            this.lastFetchStatus = lastFetchStatus;
        }
    }
}
