// Stand-in for the ads SDK's network response listener (zzalo).
package com.google.android.gms.internal.ads;

public interface zzalo {
    void zza(zzalt response);
}
