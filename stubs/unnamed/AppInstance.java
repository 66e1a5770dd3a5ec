// Stand-in for the measurement app record (renamed copies' dependency): an app id and its random app instance id.
// Remote Config also reads it as its Firebase app (options.appId, ensureNotDeleted).
package unnamed;

import java.util.UUID;

public class AppInstance {
    public final String appId;
    private final String id;
    public final Options options;

    public AppInstance(String appId) {
        this.appId = appId;
        this.id = UUID.randomUUID().toString().replace("-", "");
        this.options = new Options(appId);
    }

    /** App records here are never deleted, so this always passes. */
    public void ensureNotDeleted() {
    }

    /** The app's Firebase options; only the app id. */
    public static final class Options {
        public final String appId;

        Options(String appId) {
            this.appId = appId;
        }
    }

    public String getId() {
        return id;
    }
}
