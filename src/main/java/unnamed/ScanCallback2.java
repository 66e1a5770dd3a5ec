package unnamed;

import android.util.Log;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/**
 * What the junk SDK's scan tasks report to for JunkScanSDKActivity: the tasks fill the activity's
 * groups themselves; this keeps the per-scan counters and takes the errors.
 */
public class ScanCallback2 implements ScanCallback, ScanListener {
    public final JunkScanSDKActivity activity;
    /** The first cache item and the first residual item of a scan are flagged as first. */
    public boolean firstCacheItem = true;
    public boolean firstResidual = true;
    /** Residual items found, and how many of them start unchecked. */
    public int residualCount;
    public int checkedResidualCount;

    public ScanCallback2(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    /** A file or rule database could not be read (10 file, 11 database); the scan goes on. */
    public void onError(int code, Exception e) {
        Log.w("JunkScan", "scan error " + code, e);
    }

    /** The scan could not start: every stage counts as done, so the screen shows what it has. */
    public void onFailure(int code, Throwable t) {
        Log.w("JunkScan", "scan failed " + code, t);
        activity.trashScanned = true;
        activity.residualScanned = true;
        activity.largeFilesSorted = true;
        activity.cacheCleared = true;
        activity.checkAllDone();
    }
}
