// Stand-in for the ads SDK's context provider (zzcha).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcha implements zzgwe {
    private final Context context;

    public zzcha(Context context) {
        this.context = context;
    }

    public Context zza() {
        return context;
    }

    @Override
    public Object zzb() {
        return zza();
    }
}
