// Stand-in for the ads SDK's dagger Factory (zzgwe).
package com.google.android.gms.internal.ads;

public interface zzgwe extends zzgwr {
}
