/*
 * Calls the service's publisher custom-rendered impression signals method. That result, an
 * ImpressionSignalsTask built from the incoming list, and the service's executor are all passed to
 * zzfwc.zzl.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzfwm;

import java.util.ArrayList;

public final class PublisherSignalsConverter implements zzfvj {

    public final ResponseParser service;

    public PublisherSignalsConverter(ResponseParser service) {
        this.service = service;
    }

    @Override
    public final zzfwm zza(Object envelope) {
        // The envelope must be an ArrayList, and its element type is left unchecked here.
        return zzfwc.zzl(this.service.invokeMethod("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new ImpressionSignalsTask(this.service, (ArrayList) envelope), this.service.executor);
    }
}
