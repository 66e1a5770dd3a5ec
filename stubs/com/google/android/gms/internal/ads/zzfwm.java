// Stand-in for the ads SDK's ListenableFuture (zzfwm).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface zzfwm extends Future<Object> {
    /** Runs the listener on the executor once the future is done. */
    void zzc(Runnable listener, Executor executor);
}
