// Stand-in for the ads SDK's signal loader (zzduw); the ad server is not rebuilt, so every load fails.
package com.google.android.gms.internal.ads;

public class zzduw {
    public zzfwm zzb(zzbue request) {
        return zzfwc.zzg(new Exception("Ad server is not available."));
    }
}
