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
    public final lp0 owner;

    public UriListCallback(lp0 owner, zzbsi logger, boolean appendClickSignals) {
        this.owner = owner;
        this.logger = logger;
        this.appendClickSignals = appendClickSignals;
    }

    @Override
    public final void zza(Throwable t) {
        final zzbsi logger = this.logger;
        final String str = "Internal error: ";
        // String.valueOf turns a null message into "null", so the logged text always has a suffix.
        final String valueStr = String.valueOf(t.getMessage());

        try {
            logger.zze(((valueStr.length() != 0) ? str.concat(valueStr) : new String(str)));
        } catch (RemoteException ex) {
            zzbzr.zzh("", ex);
        }
    }

    @Override
    public final void zzb(@Nonnull Object o) {
        final List<Uri> uris = (List<Uri>) o;
        try {
            lp0 resp = this.owner;
            boolean matched = false;
            // The counter rises once per list if any URI matches, not once per matching URI.
            Iterator it = uris.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (resp.N((Uri) it.next())) {
                        matched = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (matched) {
                lp0 resp1 = this.owner;
                resp1.v.getAndIncrement();
            }
            this.logger.zzf(uris);
            // URIs are forwarded only when the owner's flag or appendClickSignals is set. Matching
            // URIs are first rewritten by lp0.V with "1". Others are forwarded only when the zzhk
            // flag is true.
            if (this.owner.q || this.appendClickSignals) {
                for (Uri uri : uris) {
                    if (this.owner.N(uri)) {
                        uri = lp0.V(uri, this.owner.y, "1");
                        this.owner.o.zzc(uri.toString(), null);
                    } else if (((Boolean) pe0.d.c.zzb(zzbbm.zzhk)).booleanValue()) {
                        this.owner.o.zzc(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException ex) {
            zzbzr.zzh("", ex);
        }
    }
}
