/*
 * Animator listener that starts the next phase of the boost result screen when the first animation
 * ends. It counts a value from 0 up to the activity's releasedPercent over 1400 ms, driving an
 * update listener and an end listener. It also shows the rocket light and posts four further steps
 * on the activity's handler. Start, cancel and repeat events are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

public class BoostResultAnimatorListener implements Animator.AnimatorListener {

    public final BoostResultActivity activity;

    public BoostResultAnimatorListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int prog = BoostResultActivity.DEFAULT_RELEASED;
        ValueAnimator valueAnimatorText = ValueAnimator.ofInt(0, activity.releasedPercent);
        valueAnimatorText.setDuration(1400);
        valueAnimatorText.addUpdateListener(new BoostAnimatorUpdater(activity));
        valueAnimatorText.addListener(new BoostAnimatorEndListener(activity));
        valueAnimatorText.start();
        activity.animators.add(valueAnimatorText);
        activity.iv_rocket_light.setVisibility(View.VISIBLE);
        // The four steps run 60, 120, 180 and 240 ms after this end event, in that order, with the
        // result animator last.
        activity.handler.postDelayed(new BoostShowStep1(activity), 60L);
        activity.handler.postDelayed(new BoostShowStep2(activity), 120L);
        activity.handler.postDelayed(new BoostShowStep3(activity), 180L);
        activity.handler.postDelayed(new BoostResultAnimator(activity), 240L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
