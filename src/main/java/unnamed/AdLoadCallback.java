package unnamed;

import android.os.AsyncTask;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

/**
 * Called back by the junk-clean SDK once it is set up: starts the cache scan of the social apps
 * listed on the screen. The scan reports to SocialActivity through an ActivityCallback2 and marks
 * the screen's cache half done when it ends.
 */
public class AdLoadCallback implements ProgressCallback {
    public final SocialActivity activity;

    public AdLoadCallback(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onResult(AdHolder adHolder) {
        // The SDK may answer on its own thread; the task is started from the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityCallback2 callback = new ActivityCallback2(activity);
                activity.helper = callback;
                new CacheScanTask(callback, activity.packageNames).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
}
