/*
 * Handles success and failure for a list of URIs. On failure it sends an internal-error message to
 * the zzbsi callback; on success it passes the list on and may ping each URI through the parser's
 * pinger. A RemoteException from the callback is logged through zzbzr and not rethrown.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzfvy;

import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.Nonnull;

public final class UrlCallback implements zzfvy {
    public final ResponseParser parser;

    public final zzbsi callback;
    public final boolean pingUrls;

    public UrlCallback(ResponseParser parser, zzbsi callback, boolean pingUrls) {
        this.parser = parser;
        this.callback = callback;
        this.pingUrls = pingUrls;
    }

    @Override
    public final void zza(Throwable th) {
        try {
            // The message is the throwable's message after an internal-error prefix, so a
            // throwable with no message reads as null.
            this.callback.zze("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            zzbzr.zzh("", e);
        }
    }

    @Override
    public final void zzb(@Nonnull Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        try {
            this.callback.zzf(arrayList);
            // Pinging runs when the parser's alwaysPing or this instance's pingUrls is set. URIs
            // that need the parameter are pinged with paramKey set to 1; the others are pinged
            // only when flag zzhk reads true. A RemoteException from zzf skips all pings.
            if (this.parser.alwaysPing || this.pingUrls) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    if (this.parser.needsParam(uri)) {
                        this.parser.pinger.zzc(ResponseParser.appendQueryParam(uri, this.parser.paramKey, "1").toString(), null);
                    } else if (((Boolean) AdsServices.instance.flags.zzb(zzbbm.zzhk)).booleanValue()) {
                        this.parser.pinger.zzc(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            zzbzr.zzh("", e);
        }
    }
}
