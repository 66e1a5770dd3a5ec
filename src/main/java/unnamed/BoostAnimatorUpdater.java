package unnamed;

import android.animation.ValueAnimator;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Shows the boost headline's count-up value (0 up to the freed percent).
 */
public class BoostAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BoostResultActivity activity;

    public BoostAnimatorUpdater(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.headMemorySizeText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
