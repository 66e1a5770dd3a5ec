// Stand-in for the junk-clean SDK's setup listener: passes setup progress and the ready session to the
// app's ProgressCallback on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Listener_age {
    public final Context context;
    public final ProgressCallback callback;
    public final Region2 region;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Listener_age(Context context, ProgressCallback callback, Region2 region) {
        this.context = context;
        this.callback = callback;
        this.region = region;
    }

    public void onProgress(final int progress) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress);
            }
        });
    }

    public void onReady(final AdHolder holder) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(holder);
            }
        });
    }
}
