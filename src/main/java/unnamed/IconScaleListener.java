package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.UnInstallSuccessActivity;

/**
 * The icons of UnInstallSuccessActivity pop in; the removed package's name shows after them.
 */
public class IconScaleListener extends AnimatorListenerAdapter {
    public final UnInstallSuccessActivity activity;

    public IconScaleListener(UnInstallSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.appIcon.setVisibility(View.VISIBLE);
        activity.speedIcon.setVisibility(View.VISIBLE);
        activity.speedIcon1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.countText.setVisibility(View.VISIBLE);
    }
}
