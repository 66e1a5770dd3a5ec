package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/**
 * Setup callback of the junk SDK for JunkScanSDKActivity: shows the setup progress, then starts the
 * junk scans (id 0) of the ready session, reporting to a new ScanCallback2.
 */
public class StorageCallback implements ProgressCallback {
    public final JunkScanSDKActivity activity;

    public StorageCallback(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.progressBar.setSecondaryProgress(progress);
    }

    @Override
    public void onResult(AdHolder adHolder) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            adHolder.stop();
            return;
        }
        activity.adHolder = adHolder;
        ScanCallback2 callback = new ScanCallback2(activity);
        activity.adLoader = callback;
        ((AdController) adHolder).checkCleanApiCall(0, callback);
    }
}
