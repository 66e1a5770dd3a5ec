// Stand-in for the measurement app-metadata parcel (gms measurement internal zzh); only the fields the copies read.
package com.google.android.gms.measurement.internal;

public final class zzh {
    /** App id (package name). */
    public final String b;
    /** Firebase app id. */
    public final String c;
    /** Measurement enabled. */
    public final boolean i;
    /** AdMob app id. */
    public final String s;

    public zzh(String b, String c, boolean i, String s) {
        this.b = b;
        this.c = c;
        this.i = i;
        this.s = s;
    }
}
