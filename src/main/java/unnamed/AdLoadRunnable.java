/*
 * Runs one ad load on whatever thread executes it: the task's loader loads with the task's
 * loadContext and the given params, and the result goes straight to the task's listener through
 * zzg. A RemoteException from that chain is handed to zzbzr.zzh with a message instead of escaping
 * run().
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzr;

import java.util.Objects;

public final class AdLoadRunnable implements Runnable {
    public final AdLoadTask task;
    public final AdLoadParams params;

    public AdLoadRunnable(AdLoadTask adLoadTask, AdLoadParams adLoadParams) {
        this.task = adLoadTask;
        this.params = adLoadParams;
    }

    @Override
    public final void run() {
        AdLoadTask adLoadTask = this.task;
        AdLoadParams adLoadParams = this.params;
        // Fails at once with NullPointerException on a null task, before the listener or loader is
        // touched.
        Objects.requireNonNull(adLoadTask);
        try {
            adLoadTask.listener.zzg(adLoadTask.loader.load(adLoadTask.loadContext, adLoadParams));
        } catch (RemoteException e) {
            zzbzr.zzh("Failed to load ad.", e);
        }
    }
}
