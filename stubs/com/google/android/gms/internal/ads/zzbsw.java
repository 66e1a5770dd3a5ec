// Stand-in for the ads SDK's crash reporter (zzbsw); it logs what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class zzbsw {
    private final Context context;

    private zzbsw(Context context) {
        this.context = context;
    }

    public static zzbsw zza(Context context) {
        return new zzbsw(context);
    }

    public void zzf(Throwable error, String where) {
        Log.w("Ads", where + " failed in " + (context == null ? "no context" : context.getPackageName()), error);
    }
}
