// Stand-in for a measurement service-disconnect notice (renamed copies' dependency): the component that went away.
package unnamed;

import android.content.ComponentName;

public class CacheRequest {
    public final ComponentName component;

    public CacheRequest(ComponentName component) {
        this.component = component;
    }
}
