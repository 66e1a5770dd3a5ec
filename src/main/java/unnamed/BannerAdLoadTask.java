/*
 * Sets the "accept_3p_cookie" extra to whether the CookieManager returned for request.a accepts
 * third-party cookies for request.b, or false when none is returned. It then attaches the extras
 * as AdMobAdapter network extras on a new AdRequestHolder and passes context, the BANNER format,
 * that holder and the callback to ar0.a.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class BannerAdLoadTask implements Runnable {
    public final jp0 request;
    public final Bundle extras;
    public final br0 callback;

    public BannerAdLoadTask(jp0 request, Bundle extras, br0 callback) {
        this.request = request;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        jp0 request = this.request;
        Bundle extras = this.extras;
        br0 callback = this.callback;

        CookieManager cookieManager = pn0.C.e.b(request.a);
        extras.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(request.b) : false);

        Context context = request.a;
        qb0 format = qb0.BANNER;
        AdRequestHolder.Builder builder = new AdRequestHolder.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        ar0.a(context, format, new AdRequestHolder(builder), callback);
    }
}
