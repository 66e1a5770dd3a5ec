// Stand-in for appcompat's ResourcesWrapper (renamed copies' dependency): Resources over the same assets that keeps the wrapped instance.
package unnamed;

import android.content.res.Resources;

public class ResourcesWrapper extends Resources {
    public final Resources wrapped;

    public ResourcesWrapper(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.wrapped = resources;
    }
}
