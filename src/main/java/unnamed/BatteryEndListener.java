package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;

/**
 * All apps are done and the battery has faded out: it fades back in, and when that ends
 * BatteryAnimationEndListener shows the result.
 */
public class BatteryEndListener extends AnimatorListenerAdapter {
    public final DesktopBatteryActivity activity;

    public BatteryEndListener(DesktopBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.batteryIcon, "Alpha", 0f, 1f);
        fadeIn.setDuration(300L);
        fadeIn.addListener(new BatteryAnimationEndListener(activity));
        fadeIn.start();
        activity.animators.add(fadeIn);
    }
}
