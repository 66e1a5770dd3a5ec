// Stand-in for the ads SDK's signal request parcel (zzbue); zza holds its parameters.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbue {
    public final Bundle zza;

    public zzbue(Bundle params) {
        this.zza = params;
    }
}
