// Stand-in for the ads SDK's AdRequest (renamed copy's dependency; the minified ub0 is the same class); request holds the network extras.
package unnamed;

import android.os.Bundle;

public class AdRequestHolder {
    /** Network extras, keyed by adapter class name. */
    public final Bundle request;

    public AdRequestHolder(Builder builder) {
        this.request = new Bundle(builder.extras);
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class adapterClass, Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }
    }
}
