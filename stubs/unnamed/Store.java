// Stand-in for the measurement local store (renamed copies' dependency): app instances and user properties kept in
// memory, with transactions that roll back unless marked successful.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, AppInstance> apps = new HashMap<>();
    private Map<String, UserPropertyRecord> properties = new HashMap<>();
    private Map<String, UserPropertyRecord> snapshot;
    private boolean successful;

    public synchronized AppInstance lookup(String appId) {
        return apps.get(appId);
    }

    public synchronized void saveApp(AppInstance app) {
        apps.put(app.appId, app);
    }

    public void prepare() {
    }

    public synchronized UserPropertyRecord getUserProperty(String appId, String name) {
        return properties.get(appId + '\n' + name);
    }

    public synchronized void setUserProperty(UserPropertyRecord record) {
        properties.put(record.appId + '\n' + record.name, record);
    }

    public synchronized void deleteUserProperty(String appId, String name) {
        properties.remove(appId + '\n' + name);
    }

    /** Records of appId whose name starts with prefix (all when prefix is empty) and, when origin is given, match it. */
    public synchronized List<UserPropertyRecord> queryRecord(String appId, String origin, String prefix) {
        List<UserPropertyRecord> result = new ArrayList<>();
        for (UserPropertyRecord r : properties.values()) {
            if (r.appId.equals(appId) && (origin == null || origin.equals(r.origin))
                    && (prefix == null || r.name.startsWith(prefix))) {
                result.add(r);
            }
        }
        return result;
    }

    public synchronized void beginTransaction() {
        snapshot = new HashMap<>(properties);
        successful = false;
    }

    public synchronized void setTransactionSuccessful() {
        successful = true;
    }

    public synchronized void endTransaction() {
        if (!successful && snapshot != null) {
            properties = snapshot;
        }
        snapshot = null;
        successful = false;
    }
}
