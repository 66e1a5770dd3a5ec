// Stand-in for the ads SDK's signal component provider (zzcul).
package com.google.android.gms.internal.ads;

public class zzcul implements zzgwe {
    private final zzcuk component;

    public zzcul(zzcuk component) {
        this.component = component;
    }

    @Override
    public zzcuk zzb() {
        return component;
    }
}
