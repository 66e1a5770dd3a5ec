package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Ends the boost headline's count-up on the exact freed percent, also when it was cut short.
 */
public class BoostAnimatorEndListener extends AnimatorListenerAdapter {
    public final BoostResultActivity activity;

    public BoostAnimatorEndListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.headMemorySizeText.setText(String.valueOf(activity.releasedPercent));
    }
}
