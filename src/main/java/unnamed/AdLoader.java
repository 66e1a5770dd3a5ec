package unnamed;

import android.content.Context;

/**
 * The interstitial ad of a result screen. Ads are not part of this build: a load never fills, so
 * show() has nothing to show and the screen goes on without an ad.
 */
public class AdLoader {
    public final Context context;
    public String adUnitId;
    public boolean loaded;

    public AdLoader(Context context) {
        this.context = context;
    }

    /** Requests an ad for the unit; no ad network answers, so nothing is loaded. */
    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.loaded = false;
    }

    /** Shows the loaded ad; returns false when there is none (always here). */
    public boolean show() {
        return loaded;
    }
}
