// Stand-in for the ads SDK's AsyncCallable (zzfvi).
package com.google.android.gms.internal.ads;

public interface zzfvi {
    zzfwm zza() throws Exception;
}
