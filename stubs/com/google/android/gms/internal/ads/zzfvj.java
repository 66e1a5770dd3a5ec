// Stand-in for the ads SDK's AsyncFunction (zzfvj).
package com.google.android.gms.internal.ads;

public interface zzfvj {
    zzfwm zza(Object input) throws Exception;
}
