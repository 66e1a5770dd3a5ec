/*
 * Runnable that starts an interstitial ad load for the given ad unit, passing the request's
 * internalRequest and the callback to zzblb.zza. An IllegalStateException from that call is handed
 * to zzbsw with the tag "InterstitialAd.load" instead of escaping run(). Other exceptions
 * propagate to the caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzbsw;

public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestInfo requestInfo;
    public final InterstitialLoadCallback callback;

    public InterstitialLoadTask(Context context, String adUnitId, AdRequestInfo requestInfo, InterstitialLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequestInfo requestInfo = this.requestInfo;
        InterstitialLoadCallback callback = this.callback;
        try {
            new zzblb(context, adUnitId).zza(requestInfo.internalRequest, callback);
        } catch (IllegalStateException e) {
            zzbsw.zza(context).zzf(e, "InterstitialAd.load");
        }
    }
}
