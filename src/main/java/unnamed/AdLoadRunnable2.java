/*
 * Runnable that loads the held request through the view's client. An IllegalStateException from
 * loading is caught and passed to zzbsw.zza(context).zzf with the tag "BaseAdView.loadAd", so it
 * never leaves run().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbsw;

public final class AdLoadRunnable2 implements Runnable {

    public final AdContainerView adView;
    public final AdRequestHolder request;

    public AdLoadRunnable2(AdContainerView adView, AdRequestHolder request) {
        this.adView = adView;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            this.adView.client.loadAd(this.request.request);
        } catch (IllegalStateException e) {
            zzbsw.zza(this.adView.getContext()).zzf(e, "BaseAdView.loadAd");
        }
    }
}
