// Stand-in for the ads SDK's FutureCallback (zzfvy): zza on failure, zzb on success.
package com.google.android.gms.internal.ads;

public interface zzfvy {
    void zza(Throwable error);

    void zzb(Object result);
}
