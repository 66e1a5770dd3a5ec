// Stand-in for the ads SDK's version info provider (zzchm).
package com.google.android.gms.internal.ads;

public class zzchm implements zzgwe {
    private final zzbzx versionInfo;

    public zzchm(zzbzx versionInfo) {
        this.versionInfo = versionInfo;
    }

    public zzbzx zza() {
        return versionInfo;
    }

    @Override
    public Object zzb() {
        return zza();
    }
}
