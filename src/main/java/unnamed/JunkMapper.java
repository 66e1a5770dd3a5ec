package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Predicate;

/**
 * Filter of JunkScanSDKActivity's 100 ms poll: lets ticks through once the scanner exists, and marks
 * the system-cache stage (cacheScanned) done when the scanner has stopped.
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
        if (!scanner.running) {
            activity.cacheScanned = true;
        }
        return true;
    }
}
