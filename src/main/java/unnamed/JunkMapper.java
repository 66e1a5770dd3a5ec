package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Predicate;

/**
 * Filter of JunkScanSDKActivity's 100 ms poll: lets ticks through while the scan runs and marks the
 * system-cache stage (cacheScanned) done once the scanner has stopped. When every stage is done the
 * ticks stop; only when the system-cache stage was the last one does one more tick go through, so
 * that the activity finishes the scan (the other stages finish it themselves).
 */
public class JunkMapper implements Predicate<Long> {
    public final JunkScanSDKActivity activity;

    public JunkMapper(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Long tick) {
        JunkScanner scanner = activity.scanner;
        if (scanner == null) {
            return false;
        }
        boolean cacheWasDone = activity.cacheScanned;
        if (!scanner.running) {
            activity.cacheScanned = true;
        }
        boolean allDone = activity.cacheScanned && activity.trashScanned && activity.largeFilesSorted
                && activity.cacheCleared && activity.residualScanned;
        return !allDone || !cacheWasDone;
    }
}
