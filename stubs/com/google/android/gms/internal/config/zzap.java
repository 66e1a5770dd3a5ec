// Stand-in for Firebase Remote Config's info snapshot (legacy zzap, FirebaseRemoteConfigInfo): last
// fetch time and status and the settings in force.
package com.google.android.gms.internal.config;

import unnamed.RemoteConfigSettings;

public class zzap {
    private long fetchTimeMillis = -1L;
    private int lastFetchStatus;
    private RemoteConfigSettings configSettings;

    /** Sets the time of the last successful fetch (-1 when never fetched). */
    public void zzb(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /** Sets the status of the last fetch. */
    public void zzf(int lastFetchStatus) {
        this.lastFetchStatus = lastFetchStatus;
    }

    public void setConfigSettings(RemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public RemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
