// Stand-in for the ads SDK's version info parcel (zzbzx); zza is the SDK version string.
package com.google.android.gms.internal.ads;

public class zzbzx {
    public final String zza;

    public zzbzx(String afmaVersion) {
        this.zza = afmaVersion;
    }
}
