package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

/**
 * After the check mark of the "already optimized" battery screen, the result list slides in.
 */
public class BatteryResultOkAnimatorListener extends AnimatorListenerAdapter {
    public final BatteryResultOkActivity activity;

    public BatteryResultOkAnimatorListener(BatteryResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ResultSlideIn.start(activity, activity.backgroundView, activity.resultView, activity.releaseText);
    }
}
