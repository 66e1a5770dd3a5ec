package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps a service alive on API 22 and below: every interval seconds it starts the service again,
 * which does nothing while it is still running and restarts it after the system stopped it. Runs
 * until its thread is interrupted.
 */
public class KeepAliveRunnable implements Runnable {

    public final Context context;
    public final Class<? extends Service> serviceClass;
    public final int intervalSeconds;

    public KeepAliveRunnable(Context context, Class<? extends Service> serviceClass, int intervalSeconds) {
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(intervalSeconds * 1000L);
            } catch (InterruptedException e) {
                return;
            }
            try {
                context.startService(new Intent(context, serviceClass));
            } catch (RuntimeException e) {
                ErrorLogger.logError(e);
            }
        }
    }
}
