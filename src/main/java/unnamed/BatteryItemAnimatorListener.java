package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

/**
 * Shows a charge particle while it flies into the battery and hides it once it has arrived.
 */
public class BatteryItemAnimatorListener extends AnimatorListenerAdapter {
    public final BatteryResultActivity activity;
    public final ImageView particle;

    public BatteryItemAnimatorListener(BatteryResultActivity activity, ImageView particle) {
        this.activity = activity;
        this.particle = particle;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        particle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        particle.setVisibility(View.INVISIBLE);
    }
}
