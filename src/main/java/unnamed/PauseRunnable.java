/*
 * Runnable that reaches the ad view's client, reads its i field and calls zzz on it when set. A
 * RemoteException is logged with a fixed message, and an IllegalStateException is reported through
 * zzbsw under the BaseAdView.pause tag; neither is rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbzr;

import java.util.Objects;

public final class PauseRunnable implements Runnable {
    public final AdContainerView adView;

    public PauseRunnable(AdContainerView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        try {
            kh0 delegate = this.adView.client;
            // A null client throws NullPointerException, which neither catch block handles.
            Objects.requireNonNull(delegate);
            try {
                // lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                if0 manager = delegate.i;
                // A null i field is skipped silently, so running before it is set does nothing.
                if (manager != null) {
                    manager.zzz();
                }
            } catch (RemoteException e) {
                zzbzr.zzl("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e2) {
            zzbsw.zza(this.adView.getContext()).zzf(e2, "BaseAdView.pause");
        }
    }
}
