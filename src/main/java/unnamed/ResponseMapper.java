/*
 * Async step that takes a zzbue response and starts loading for it through the zzduw loader. It
 * then hands the loaded result, a JsonInputConverter built from the same response, and the
 * executor to zzfwc.zzm, returning what that call gives back.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzduw;
import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzfwm;

import java.util.concurrent.Executor;

public final class ResponseMapper implements zzfvj {
    public final Executor executor;
    public final zzduw loader;

    public ResponseMapper(Executor executor, zzduw loader) {
        this.executor = executor;
        this.loader = loader;
    }

    @Override
    public final zzfwm zza(Object obj) {
        zzbue response = (zzbue) obj;
        zzfwm loaded = this.loader.zzb(response);
        return zzfwc.zzm(loaded, new JsonInputConverter(response), this.executor);
    }
}
