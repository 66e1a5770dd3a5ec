/*
 * Executor that runs every task later on the main thread, posting it to a Handler on the main
 * looper in the order given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;


    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public MainThreadExecutor() {
        super();
        final Handler handler = new zza(Looper.getMainLooper());
        this.handler = handler;
    }
}
