/*
 * Runnable that, when run, loads a rewarded ad for the given ad unit with the wrapped request and
 * callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbvw;

public final class RewardedAdLoadRunnable
        implements Runnable {
    public final String adUnitId;
    public final RewardedRequest request;
    public final RewardedAdCallback callback;
    public final Context context;

    public RewardedAdLoadRunnable(Context context, String adUnitId, RewardedRequest request, RewardedAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new zzbvw(context, adUnitId).zza(request.internalRequest, callback);
        } catch (IllegalStateException e) {
            zzbsw.zza(context).zzf(e, "RewardedAd.load");
        }
    }
}
