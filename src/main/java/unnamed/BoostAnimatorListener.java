/*
 * Drives the desktop boost screen from one animation's lifecycle. Its start reveals the OK icon
 * and text. Its end sets the activity's scanDone flag and then calls
 * BoostCompleteAction.startWhenReady, so the flag is already true when that call runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

public class BoostAnimatorListener extends AnimatorListenerAdapter {
    public final DesktopBoostActivity activity;

    public BoostAnimatorListener(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.okIcon.setVisibility(View.VISIBLE);
        activity.okText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // the fan has stopped: the boost runs once the apps are loaded as well
        activity.scanDone = true;
        BoostCompleteAction.startWhenReady(activity);
    }
}
