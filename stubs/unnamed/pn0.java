// Stand-in for the ads SDK's internal singleton (minified pn0); e hands out the WebView CookieManager.
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.zzbzr;

public class pn0 {
    public static final pn0 C = new pn0();

    public final CookieHelper e = new CookieHelper();

    public static class CookieHelper {
        /** The CookieManager, or null when WebView is not available. */
        public CookieManager b(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (RuntimeException e) {
                zzbzr.zzh("Failed to obtain CookieManager.", e);
                return null;
            }
        }
    }
}
