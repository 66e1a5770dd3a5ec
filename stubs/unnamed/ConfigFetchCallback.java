// Stand-in for Firebase Remote Config's fetch callback (legacy): records the outcome of a fetch in the
// config's metadata, saves it and completes the fetch task.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ConfigFetchCallback {
    private final RemoteConfig config;
    private final ObservableBoolean<Void> source;

    public ConfigFetchCallback(RemoteConfig config, ObservableBoolean<Void> source) {
        this.config = config;
        this.source = source;
    }

    /** A status code of 0 is success; the answer carries no new values, so the configs stay as they are. */
    public void onResult(Status status) {
        boolean success = status.c == 0;
        config.lock.writeLock().lock();
        try {
            config.configInfo.setLastFetchStatus(success
                    ? RemoteConfig.LAST_FETCH_STATUS_SUCCESS : RemoteConfig.LAST_FETCH_STATUS_FAILURE);
            config.persistState();
        } finally {
            config.lock.writeLock().unlock();
        }
        if (success) {
            source.setResult(null);
        } else {
            source.setException(new Exception("Remote Config fetch failed: " + status.d));
        }
    }
}
