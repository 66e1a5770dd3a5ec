// Stand-in for the ads SDK's task pipeline (zzfed): zzb starts a named task from an input future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class zzfed {
    private final Executor executor;
    private final ScheduledExecutorService scheduler;

    public zzfed(Executor executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public zzfec zzb(Object task, zzfwm input) {
        return new zzfec(task, input, executor, scheduler);
    }
}
