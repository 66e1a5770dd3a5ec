/*
 * Returns an availability code for a client and caches it in a SparseIntArray keyed by the
 * client's minimum APK version. A client that doesn't require Google Play services gets 0 at once
 * and nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

public final class ApkVersionResolver {
    public ApiAvailabilityClient apiAvailability;
    public final SparseIntArray availabilityCache;

    public ApkVersionResolver(ApiAvailabilityClient apiAvailabilityClient) {
        availabilityCache = new SparseIntArray();
        Objects.requireNonNull(apiAvailabilityClient, "null reference");
        apiAvailability = apiAvailabilityClient;
    }

    public final int getAvailabilityCode(Context context, Api.Client client) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(client, "null reference");
        int res = 0;
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // A result of -1 from get marks a version that is not yet cached.
        int i = availabilityCache.get(minApkVersion, -1);
        // On a miss, a cached higher version with code 0 settles the answer as 0 without asking
        // apiAvailability. For example, with the cache {20:0}, a request for 15 gives 0. With the
        // cache {10:0}, the loop reaches the end and sets res to -1, so the resolver is called.
        // The result is cached either way.
        if (i == -1) {
            int j = 0;
            for (;;) {
                if (j >= availabilityCache.size()) {
                    res = -1;
                    break;
                }
                int keyAt = availabilityCache.keyAt(j);
                // A higher version already known to be available means this one is too
                if (keyAt > minApkVersion && availabilityCache.get(keyAt) == 0) {
                    break;
                }
                j++;
            }
            if (res == -1) {
                i = apiAvailability.resolveAvailability(context, minApkVersion);
            } else {
                i = res;
            }
            availabilityCache.put(minApkVersion, i);
        }
        return i;
    }
}
