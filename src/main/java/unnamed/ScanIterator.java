package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Predicate;

/** Keeps a ScanStepper chain going while placeholder rows are left to take away. */
public class ScanIterator implements Predicate<Long> {
    public final JunkScanSDKActivity activity;

    public ScanIterator(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Long tick) {
        return activity.fakeIndex < activity.fakeLayouts.size();
    }
}
