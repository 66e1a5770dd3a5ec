package unnamed;

import com.google.android.gms.internal.ads.zzfwn;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * The type Executor task.
 */
public final class ExecutorTask implements Runnable {

    /**
     * Set once in the constructor; run() reads the request and executor through these fields.
     */
    public final LoadRequest request;
    public final zzfwn executor;

    /**
     * Instantiates a new Executor task.
     *
     * @param request  the request
     * @param executor the executor
     */
    public ExecutorTask(LoadRequest request, zzfwn executor) {
        this.executor = executor;
        this.request = request;
    }

    @Override
    public final void run() {

        LoadRequest request = this.request;
        ExecutorService executor = this.executor;

        // Fails with NullPointerException before the store is touched.
        Objects.requireNonNull(request);

        AppGlobals global = AppGlobals.instance;

        // A request that is not yet in the store is only recorded. Only a repeat of the same
        // source, key and options is handed to the executor.
        if (!global.store.contains(request.source, request.key, request.options)) {
            global.store.add(request.source, request.key, request.options);
        } else {

            executor.execute(new RequestRunnable(request));
        }


    }
}
