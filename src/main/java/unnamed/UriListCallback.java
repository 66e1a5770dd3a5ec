/*
 * Handles a future's outcome. On failure it sends the message to the logger as an internal error.
 * On success it gets a list of URIs: it increments the owner's clickUrlCount when any of them
 * needs the parameter and passes the whole list to the logger. When forwarding is enabled it also
 * sends each URI through the owner's pinger.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzfvy;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

public final class UriListCallback implements zzfvy {
    public final boolean appendClickSignals;
    public final zzbsi logger;
    public final ResponseParser owner;

    public UriListCallback(ResponseParser owner, zzbsi logger, boolean appendClickSignals) {
        this.owner = owner;
        this.logger = logger;
        this.appendClickSignals = appendClickSignals;
    }

    @Override
    public final void zza(Throwable t) {
        final zzbsi logger = this.logger;
        final String str = "Internal error: ";
        final String valueStr = String.valueOf(t.getMessage());

        try {
            // String.valueOf turns a null message into "null". A message "timeout" yields
            // "Internal error: timeout", and an empty message yields just the prefix.
            logger.zze(((valueStr.length() != 0) ? str.concat(valueStr) : new String(str)));
        } catch (RemoteException ex) {
            // A RemoteException from the logger is logged and not rethrown.
            zzbzr.zzh("", ex);
        }
    }

    @Override
    public final void zzb(@Nonnull Object o) {
        // Unchecked cast: every element is later read as a Uri.
        final List<Uri> uris = (List<Uri>) o;
        try {
            ResponseParser resp = this.owner;
            boolean matched = false;
            Iterator it = uris.iterator();
            // Stops at the first matching URI, so a list with three matching URIs raises
            // clickUrlCount by one, not three.
            while (true) {
                if (it.hasNext()) {
                    if (resp.needsParam((Uri) it.next())) {
                        matched = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (matched) {
                ResponseParser resp1 = this.owner;
                resp1.clickUrlCount.getAndIncrement();
            }
            // The logger receives the list as delivered, before any URI is rewritten below.
            this.logger.zzf(uris);
            // URIs are forwarded only when the owner's flag or appendClickSignals is set. Matching
            // URIs are first rewritten by ResponseParser.appendQueryParam with "1". Others are forwarded only
            // when the zzhk flag is true.
            if (this.owner.alwaysPing || this.appendClickSignals) {
                for (Uri uri : uris) {
                    if (this.owner.needsParam(uri)) {
                        // appendQueryParam's result is assigned only to the loop variable, so the
                        // list handed to the logger stays unchanged.
                        uri = ResponseParser.appendQueryParam(uri, this.owner.paramKey, "1");
                        this.owner.pinger.zzc(uri.toString(), null);
                    } else if (((Boolean) AdsServices.instance.flags.zzb(zzbbm.zzhk)).booleanValue()) {
                        this.owner.pinger.zzc(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException ex) {
            zzbzr.zzh("", ex);
        }
    }
}
