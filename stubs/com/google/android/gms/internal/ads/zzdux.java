// Stand-in for the ads SDK's signal loader provider (zzdux).
package com.google.android.gms.internal.ads;

public class zzdux implements zzgwe {
    private final zzduw loader = new zzduw();

    @Override
    public zzduw zzb() {
        return loader;
    }
}
