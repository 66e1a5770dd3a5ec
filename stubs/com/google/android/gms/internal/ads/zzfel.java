// Stand-in for the ads SDK's task pipeline implementation (zzfel).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class zzfel extends zzfed {
    public zzfel(Executor executor, ScheduledExecutorService scheduler) {
        super(executor, scheduler);
    }
}
