// Stand-in for the ads SDK's Futures helpers (zzfwc); only the members the copies call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class zzfwc {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /** A future that already holds the value. */
    public static zzfwm zzh(Object value) {
        zzcaj future = new zzcaj();
        future.zze(value);
        return future;
    }

    /** A future that already failed with the error. */
    public static zzfwm zzg(Throwable error) {
        zzcaj future = new zzcaj();
        future.zzd(error);
        return future;
    }

    /** transform: maps the input's value with the function on the executor. */
    public static zzfwm zzl(final zzfwm input, final zzfov function, Executor executor) {
        final zzcaj output = new zzcaj();
        input.zzc(new Runnable() {
            @Override
            public void run() {
                try {
                    output.zze(function.apply(input.get()));
                } catch (ExecutionException e) {
                    output.zzd(e.getCause());
                } catch (Throwable t) {
                    output.zzd(t);
                }
            }
        }, executor);
        return output;
    }

    /** transformAsync: maps the input's value to a new future on the executor. */
    public static zzfwm zzm(final zzfwm input, final zzfvj function, Executor executor) {
        final zzcaj output = new zzcaj();
        input.zzc(new Runnable() {
            @Override
            public void run() {
                try {
                    forward(function.zza(input.get()), output);
                } catch (ExecutionException e) {
                    output.zzd(e.getCause());
                } catch (Throwable t) {
                    output.zzd(t);
                }
            }
        }, executor);
        return output;
    }

    /** Completes the target the way the source completes. */
    static void forward(final zzfwm source, final zzcaj target) {
        source.zzc(new Runnable() {
            @Override
            public void run() {
                try {
                    target.zze(source.get());
                } catch (ExecutionException e) {
                    target.zzd(e.getCause());
                } catch (Throwable t) {
                    target.zzd(t);
                }
            }
        }, DIRECT);
    }
}
