// Stand-in for the ads SDK's rewarded ad loader (zzbvw); an ad never fills.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import unnamed.AdError;
import unnamed.RewardedAdCallback;

public class zzbvw {
    public final Context context;
    public final String adUnitId;

    public zzbvw(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(Bundle request, RewardedAdCallback callback) {
        callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN));
    }
}
