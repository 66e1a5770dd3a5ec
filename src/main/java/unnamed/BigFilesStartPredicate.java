package unnamed;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

import io.reactivex.functions.Predicate;

/** Ends the SDK big-file progress poll once the scan has finished (its results are then cached). */
public class BigFilesStartPredicate implements Predicate<Long> {
    public final BigFilesSDKActivity activity;

    public BigFilesStartPredicate(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Long tick) {
        return BigFilesSDKActivity.hasCachedScan || activity.isFinishing();
    }
}
