// Stand-in for the ads SDK's signal component (zzcuk); zzc is the future of its signals.
package com.google.android.gms.internal.ads;

public class zzcuk {
    private final zzfwm signals;

    public zzcuk(zzfwm signals) {
        this.signals = signals;
    }

    public zzfwm zzc() {
        return signals;
    }
}
