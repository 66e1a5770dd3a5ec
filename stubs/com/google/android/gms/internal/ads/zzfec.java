// Stand-in for the ads SDK's pipeline task (zzfec): chain steps, set a timeout, zza gives the result future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class zzfec {
    public final Object task;
    private final zzfwm future;
    private final Executor executor;
    private final ScheduledExecutorService scheduler;

    zzfec(Object task, zzfwm future, Executor executor, ScheduledExecutorService scheduler) {
        this.task = task;
        this.future = future;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public zzfec zzf(zzfvj step) {
        return new zzfec(task, zzfwc.zzm(future, step, executor), executor, scheduler);
    }

    public zzfec zzi(long timeout, TimeUnit unit) {
        final zzcaj limited = new zzcaj();
        final ScheduledFuture<?> timer = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                limited.zzd(new TimeoutException(task + " timed out"));
            }
        }, timeout, unit);
        zzfwc.forward(future, limited);
        limited.zzc(new Runnable() {
            @Override
            public void run() {
                timer.cancel(false);
            }
        }, executor);
        return new zzfec(task, limited, executor, scheduler);
    }

    public zzfwm zza() {
        return future;
    }
}
