package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * The cooler's result line appears as its fade-in starts.
 */
public class CoolerStartListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;

    public CoolerStartListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.okIcon.setVisibility(View.VISIBLE);
        activity.okText.setVisibility(View.VISIBLE);
    }
}
