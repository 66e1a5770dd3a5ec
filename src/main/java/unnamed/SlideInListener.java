package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.UnInstallSuccessActivity;

/**
 * The two lines of UnInstallSuccessActivity slide in; once they are in place the arrows show.
 */
public class SlideInListener extends AnimatorListenerAdapter {
    public final UnInstallSuccessActivity activity;

    public SlideInListener(UnInstallSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.leftLine.setVisibility(View.VISIBLE);
        activity.rightLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.arrow.setVisibility(View.VISIBLE);
        activity.arrow2.setVisibility(View.VISIBLE);
    }
}
