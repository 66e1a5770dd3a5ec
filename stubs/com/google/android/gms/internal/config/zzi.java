// Stand-in for Firebase Remote Config's fetch request (legacy zzi), built by zzj.
package com.google.android.gms.internal.config;

import java.util.Map;

public class zzi {
    public final long cacheExpirationSeconds;
    public final String gmpAppId;
    public final Map<String, String> customVariables;
    public final int sdkVersion;
    /** Seconds since the active config was set, or -1 when unknown. */
    public final int activeConfigAgeSeconds;
    /** Seconds since the last fetch, or -1 when unknown. */
    public final int fetchedConfigAgeSeconds;

    zzi(zzj builder) {
        this.cacheExpirationSeconds = builder.cacheExpirationSeconds;
        this.gmpAppId = builder.gmpAppId;
        this.customVariables = builder.customVariables;
        this.sdkVersion = builder.sdkVersion;
        this.activeConfigAgeSeconds = builder.activeConfigAgeSeconds;
        this.fetchedConfigAgeSeconds = builder.fetchedConfigAgeSeconds;
    }
}
