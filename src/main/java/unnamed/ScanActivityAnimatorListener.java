/*
 * Animator listener for the antivirus scan screen. When the animation starts, it runs the
 * adapter's default start handling and then makes the rotating rhombus image visible. Other events
 * keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

public class ScanActivityAnimatorListener extends AnimatorListenerAdapter {
    public final AntiVirusScanActivity activity;

    public ScanActivityAnimatorListener(AntiVirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.rhombusRotateImage.setVisibility(View.VISIBLE);
    }
}
