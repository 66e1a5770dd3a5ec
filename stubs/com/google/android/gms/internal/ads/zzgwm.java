// Stand-in for the ads SDK's dagger Preconditions (zzgwm); only the member the copies call.
package com.google.android.gms.internal.ads;

public class zzgwm {
    public static Object zzb(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
