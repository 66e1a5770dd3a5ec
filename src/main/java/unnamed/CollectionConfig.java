/*
 * Captures the data-collection settings for one application context: the constructor keeps the
 * application context rather than the passed-in one and, when parameters are given, copies the app
 * id and collection flag plus a default-enabled flag read from the extras bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class CollectionConfig
{
    public final Context context;
    public String token;
    public boolean dataCollectionEnabled;
    public Boolean defaultCollectionEnabled;
    public String instanceId;
    public String appId;

    public CollectionConfig(final Context context, final ConfigParams params) {
        // Defaults to enabled, so a null params leaves collection on and defaultCollectionEnabled
        // null.
        this.dataCollectionEnabled = true;
        final Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "null reference");
        this.context = applicationContext;
        if (params != null) {
            this.token = null;
            this.instanceId = null;
            this.appId = params.appId;
            this.dataCollectionEnabled = params.collectionEnabled;
            final Bundle e = params.extras;
            if (e != null) {
                // A bundle without the key yields true.
                this.defaultCollectionEnabled = e.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
