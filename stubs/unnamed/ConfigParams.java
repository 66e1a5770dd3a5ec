// Stand-in for the measurement initialization parameters (renamed copies' dependency); a plain holder.
package unnamed;

import android.os.Bundle;

public class ConfigParams {
    public final String appId;
    public final boolean collectionEnabled;
    public final Bundle extras;

    public ConfigParams(String appId, boolean collectionEnabled, Bundle extras) {
        this.appId = appId;
        this.collectionEnabled = collectionEnabled;
        this.extras = extras;
    }
}
