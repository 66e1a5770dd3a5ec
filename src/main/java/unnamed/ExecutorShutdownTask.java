package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Run by a shutdown hook: stops the executor, waits up to timeout for running tasks, then cancels
 * whatever is left.
 */
public class ExecutorShutdownTask implements Runnable {
    private static final String TAG = "ExecutorShutdown";

    public final String name;
    public final ExecutorService service;
    public final long timeout;
    public final TimeUnit unit;

    public ExecutorShutdownTask(String name, ExecutorService service, long timeout, TimeUnit unit) {
        this.name = name;
        this.service = service;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            Log.d(TAG, "Executing shutdown hook for " + name);
            service.shutdown();
            if (!service.awaitTermination(timeout, unit)) {
                Log.d(TAG, name + " did not shut down in the allocated time. Requesting immediate shutdown.");
                service.shutdownNow();
            }
        } catch (InterruptedException e) {
            Log.d(TAG, "Interrupted while waiting for " + name + " to shut down. Requesting immediate shutdown.");
            service.shutdownNow();
        }
    }
}
