package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

/**
 * When the battery has filled up, the battery picture gives way to the result: the saved time
 * and the result list.
 */
public class BatteryResultAnimatorListener extends AnimatorListenerAdapter {
    public final BatteryResultActivity activity;

    public BatteryResultAnimatorListener(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.memoryLayout.setVisibility(View.GONE);
        ResultSlideIn.start(activity, activity.backgroundView, activity.resultView,
                activity.contentText, activity.timeText);
    }
}
