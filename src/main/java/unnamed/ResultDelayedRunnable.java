package unnamed;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Slides the boost result list in under the header while the result background is rising.
 */
public class ResultDelayedRunnable implements Runnable {
    public final BoostResultActivity activity;

    public ResultDelayedRunnable(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResultSlideIn.slideIn(activity, activity.rv_ok);
    }
}
