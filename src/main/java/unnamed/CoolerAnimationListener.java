/*
 * Advances a step counter kept on the battery activity each time a watched animation ends, and
 * schedules the next step after a delay. The count lives on the activity, so it carries over from
 * one animation to the next. On the ninth end, the cooler image and the battery icon fade out
 * together. That fade is tracked in activity.animators, and its end is handled by
 * BatteryEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirusfree.R;

import java.util.Objects;

public class CoolerAnimationListener extends AnimatorListenerAdapter {
    public final DesktopBatteryActivity activity;

    public CoolerAnimationListener(DesktopBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        DesktopBatteryActivity activity = this.activity;
        // The first end waits 3000 ms. Ends 2 to 8 wait 2000 ms each. The ninth end starts the
        // fade. Any end after the ninth matches no branch and does nothing.
        int i = activity.stepCount + 1;
        activity.stepCount = i;
        if (i == 1) {
            DesktopBatteryActivity.scheduleStep(activity, 3000);
        } else if (i == 2) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 3) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 4) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 5) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 6) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 7) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 8) {
            DesktopBatteryActivity.scheduleStep(activity, 2000);
        } else if (i == 9) {
            Objects.requireNonNull(activity);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(activity.findViewById(R.id.iv_cooler), "Alpha", 1.0f, 0.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(activity.batteryIcon, "Alpha", 1.0f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ofFloat, ofFloat2);
            animatorSet.addListener(new BatteryEndListener(activity));
            animatorSet.start();
            // The set is added to the activity's animators list with the others it has started.
            activity.animators.add(animatorSet);
        }
    }
}
