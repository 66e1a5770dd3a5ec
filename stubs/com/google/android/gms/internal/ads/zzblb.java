// Stand-in for the ads SDK's interstitial loader (zzblb); an ad never fills.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import unnamed.AdError;
import unnamed.InterstitialLoadCallback;

public class zzblb {
    public final Context context;
    public final String adUnitId;

    public zzblb(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Bundle request, InterstitialLoadCallback callback) {
        callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN));
    }
}
