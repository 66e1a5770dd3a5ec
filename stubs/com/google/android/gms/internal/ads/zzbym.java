// Stand-in for the ads SDK's signal generation request (zzbym): ad unit, format, ad size, ad request.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbym {
    public final String zza;
    public final String zzb;
    public final Object zzc;
    public final Bundle zzd;

    public zzbym(String adUnitId, String format, Object adSize, Bundle request) {
        this.zza = adUnitId;
        this.zzb = format;
        this.zzc = adSize;
        this.zzd = request;
    }
}
