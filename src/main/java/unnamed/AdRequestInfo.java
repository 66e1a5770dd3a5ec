/*
 * Builds an ad request by passing the context, ad unit id, network and plugin extras,
 * multiple-request flag, publisher width and height, ad string and keywords, in that order, to
 * AdRequestBase.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestInfo extends AdRequestBase {

    public AdRequestInfo(Context context, String adUnitId, Bundle networkExtras, Bundle pluginExtras, boolean multipleAdRequest, Location location,
                         int pubWidth, int pubHeight, String adString, AdConfig config, String keywords) {
        super(context, adUnitId, networkExtras, pluginExtras, multipleAdRequest,pubWidth, pubHeight, adString, keywords);
    }

}
