// Stand-in for the measurement user-attribute parcel (gms measurement internal zzfh); only the fields the copies read.
package com.google.android.gms.measurement.internal;

public final class zzfh {
    /** Property name. */
    public final String c;
    /** Origin ("app", "auto", ...). */
    public final String g;

    public zzfh(String c, String g) {
        this.c = c;
        this.g = g;
    }
}
