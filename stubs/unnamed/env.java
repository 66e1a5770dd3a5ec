// Stand-in for the junk-clean SDK's environment setup: makes the SDK session for the region and hands it
// to the listener, reporting progress on the way.
package unnamed;

import android.content.Context;

public class env {
    public final Context context;
    public final Region2 region;
    public Listener_age listener;

    public env(Context context, Region2 region) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.region = region;
    }

    /** Runs on a worker thread (EnvRunnable). */
    public void init() {
        AdController.appContext = context;
        if (listener != null) {
            listener.onProgress(50);
        }
        AdController controller = new AdController(region);
        CleanUtils.ensureInitialized(context);
        if (listener != null) {
            listener.onProgress(100);
            listener.onReady(controller);
        }
    }
}
