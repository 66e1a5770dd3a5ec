// Stand-in for Firebase Remote Config's fetch request builder (legacy zzj); only the setters called.
package com.google.android.gms.internal.config;

import java.util.HashMap;
import java.util.Map;

public class zzj {
    long cacheExpirationSeconds = 43200L;
    String gmpAppId;
    final Map<String, String> customVariables = new HashMap<>();
    int sdkVersion;
    int activeConfigAgeSeconds = -1;
    int fetchedConfigAgeSeconds = -1;

    /** Sets the cache expiration in seconds. */
    public zzj zza(long cacheExpirationSeconds) {
        this.cacheExpirationSeconds = cacheExpirationSeconds;
        return this;
    }

    /** Sets the Firebase app id. */
    public zzj zza(String gmpAppId) {
        this.gmpAppId = gmpAppId;
        return this;
    }

    /** Adds a custom variable sent with the request. */
    public zzj zza(String name, String value) {
        customVariables.put(name, value);
        return this;
    }

    /** Sets the SDK version. */
    public zzj zza(int sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    /** Sets the seconds since the last fetch. */
    public zzj zzb(int fetchedConfigAgeSeconds) {
        this.fetchedConfigAgeSeconds = fetchedConfigAgeSeconds;
        return this;
    }

    /** Sets the seconds since the active config was set. */
    public zzj zzc(int activeConfigAgeSeconds) {
        this.activeConfigAgeSeconds = activeConfigAgeSeconds;
        return this;
    }

    public zzi zzg() {
        return new zzi(this);
    }
}
