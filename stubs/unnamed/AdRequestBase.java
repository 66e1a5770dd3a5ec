// Stand-in for the ads SDK's MediationAdConfiguration (renamed copy's dependency; BaseAdRequest is the same class).
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class AdRequestBase {
    public final Context context;
    public final String adUnitId;
    public final Bundle networkExtras;
    public final Bundle pluginExtras;
    public final boolean multipleAdRequest;
    public final int pubWidth;
    public final int pubHeight;
    public final String adString;
    public final String keywords;
    /** The request handed to the loaders: the network extras. */
    public final Bundle internalRequest;

    public AdRequestBase(Context context, String adUnitId, Bundle networkExtras, Bundle pluginExtras, boolean multipleAdRequest,
                         int pubWidth, int pubHeight, String adString, String keywords) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.networkExtras = networkExtras;
        this.pluginExtras = pluginExtras;
        this.multipleAdRequest = multipleAdRequest;
        this.pubWidth = pubWidth;
        this.pubHeight = pubHeight;
        this.adString = adString;
        this.keywords = keywords;
        this.internalRequest = networkExtras;
    }
}
