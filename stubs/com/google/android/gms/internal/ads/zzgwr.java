// Stand-in for the ads SDK's dagger Provider (zzgwr).
package com.google.android.gms.internal.ads;

public interface zzgwr {
    Object zzb();
}
