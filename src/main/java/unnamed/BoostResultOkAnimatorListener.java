package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.lorlebex.antivirus.boost.activity.BoostResultOkActivity;

/**
 * After the check mark of the "already boosted" screen: the result background rises, the result
 * list slides in (BoostResultAnimator2) and then the screen's ad is shown if one loaded
 * (BoostResultRunnable).
 */
public class BoostResultOkAnimatorListener extends AnimatorListenerAdapter {
    public final BoostResultOkActivity activity;

    public BoostResultOkAnimatorListener(BoostResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ObjectAnimator reveal = ObjectAnimator.ofInt(activity.rbv_main, "percent", 0, 130);
        reveal.setDuration(500L);
        reveal.start();
        activity.animators.add(reveal);
        activity.handler.postDelayed(new BoostResultAnimator2(activity), 400L);
        activity.handler.postDelayed(new BoostResultRunnable(activity), 800L);
    }
}
