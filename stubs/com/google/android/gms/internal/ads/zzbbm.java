// Stand-in for the ads SDK's flag table (zzbbm); each flag here carries its default value, which is all remote config answers.
package com.google.android.gms.internal.ads;

public class zzbbm {
    /** Timeout of signal generation, in seconds. */
    public static final zzbbm zzfm = new zzbbm(Integer.valueOf(60));
    /** Whether URLs that need no parameter are pinged as well. */
    public static final zzbbm zzhk = new zzbbm(Boolean.FALSE);

    public final Object defaultValue;

    private zzbbm(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
