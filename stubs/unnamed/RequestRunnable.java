// Stand-in for an ads SDK request runner (renamed copy's dependency); ads are not rebuilt, so the request is not sent.
package unnamed;

import com.google.android.gms.internal.ads.zzbzr;

public class RequestRunnable implements Runnable {
    public final LoadRequest request;

    public RequestRunnable(LoadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        zzbzr.zzj("Ad request " + request.key + " from " + request.source + " is not sent: no ad server.");
    }
}
