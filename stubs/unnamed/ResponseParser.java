// Stand-in for the ads SDK's signal generator (renamed copy's dependency; the minified lp0 and NativeAdService are the same class).
// Ads are not rebuilt: no signals are generated and no native JS engine runs, so those futures fail.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaqs;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzcgu;
import com.google.android.gms.internal.ads.zzcuk;
import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzfbe;
import com.google.android.gms.internal.ads.zzfgr;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.ads.zzfwn;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class ResponseParser {
    private static final String[] AD_HOSTS = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
    private static final String[] CLICK_PATHS = {"/aclk", "/pcs/click"};
    private static final String[] IMPRESSION_PATHS = {"/pagead/adview", "/pcs/view"};

    public final Context source;
    public final Context appContext;
    public final zzaqs signalClient;
    public final zzfwn executor;
    public final zzfgr pinger;
    /** Whether click URLs are pinged even when the caller does not ask for it. */
    public boolean alwaysPing;
    /** The query parameter set to "1" on click URLs that are pinged. */
    public String paramKey;
    /** Click URL lists seen that held a Google click URL. */
    public final AtomicInteger clickUrlCount = new AtomicInteger();

    public ResponseParser(zzcgu component, Context context, zzaqs signalClient, zzfbe engineHolder, zzfwn executor,
                          ScheduledExecutorService scheduler, zzdqf clickReporter, zzfgr pinger, zzbzx versionInfo) {
        this.source = context;
        this.appContext = context;
        this.signalClient = signalClient;
        this.executor = executor;
        this.pinger = pinger;
    }

    private static boolean matches(Uri uri, String[] paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        for (String p : paths) {
            if (path.contains(p)) {
                for (String h : AD_HOSTS) {
                    if (host.endsWith(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A Google ad impression URL. */
    public boolean isGoogleUrl(Uri uri) {
        return matches(uri, IMPRESSION_PATHS);
    }

    /** A Google ad click URL. */
    public boolean needsParam(Uri uri) {
        return matches(uri, CLICK_PATHS);
    }

    /** Adds key=value, ahead of any "adurl" parameter so the landing URL stays last. */
    public static Uri appendQueryParam(Uri uri, String key, String value) {
        String text = uri.toString();
        int at = text.indexOf("&adurl=");
        if (at == -1) {
            at = text.indexOf("?adurl=");
        }
        if (at == -1) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        return Uri.parse(text.substring(0, at + 1) + Uri.encode(key) + "=" + Uri.encode(value) + "&" + text.substring(at + 1));
    }

    /** Starts signal generation for an ad unit and format; no signals can be made, so its future fails. */
    public zzcuk parse(Context context, String adUnitId, String format, Object adSize, Bundle request) {
        return new zzcuk(zzfwc.zzg(new Exception("Signals for " + format + " are not available: no ad SDK.")));
    }

    /** Calls a method of the native ads JS engine; there is none, so the future fails. */
    public zzfwm invokeMethod(String method) {
        return zzfwc.zzg(new Exception("No native ads engine for " + method + "."));
    }
}
