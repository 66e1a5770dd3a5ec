package unnamed;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;

import io.reactivex.functions.Predicate;

/**
 * Ends Similar4Activity's poll once SimilarState's scan is done; it starts that scan when none has
 * run yet.
 */
public class LoadMapper implements Predicate<Long> {
    public final Similar4Activity activity;

    public LoadMapper(Similar4Activity activity) {
        this.activity = activity;
        if (SimilarState.scanStatus == SimilarState.IDLE) {
            SimilarState.startScan(activity);
        }
    }

    @Override
    public boolean test(Long tick) {
        return SimilarState.scanStatus == SimilarState.DONE;
    }
}
