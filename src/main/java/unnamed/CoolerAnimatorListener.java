package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * The snow has stopped turning: the melting runs once the apps are loaded as well.
 */
public class CoolerAnimatorListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;

    public CoolerAnimatorListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.scanDone = true;
        CoolerCompleteAction.startWhenReady(activity);
    }
}
