// Stand-in for the ads SDK's QueryInfo (minified ar0); ads are not rebuilt, so no query info is generated.
package unnamed;

import android.content.Context;

public class ar0 {
    /** QueryInfo.generate: reports failure to the callback. */
    public static void a(Context context, qb0 format, AdRequestHolder request, br0 callback) {
        callback.onFailure("Query info for " + format.name() + " is not available: no ad server.");
    }
}
