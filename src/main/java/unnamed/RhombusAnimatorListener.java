package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

/**
 * The pulsing rhombus outline of the scan screen: visible while its animation runs.
 */
public class RhombusAnimatorListener extends AnimatorListenerAdapter {
    public final AntiVirusScanActivity activity;

    public RhombusAnimatorListener(AntiVirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.rhombusOutline.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.rhombusOutline.setVisibility(View.INVISIBLE);
    }
}
