// Stand-in for the ads SDK's executors holder (zzcae); zza is the background pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class zzcae {
    public static final zzfwn zza = new Pool();

    private static final class Pool extends ThreadPoolExecutor implements zzfwn {
        Pool() {
            super(2, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "AdWorker");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            allowCoreThreadTimeOut(true);
        }
    }
}
