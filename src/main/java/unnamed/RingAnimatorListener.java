package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.antivirus.view.OpenRingView;

/**
 * The spinning ring of the scan screen: shown from its second turn on, hidden when the spin is
 * cancelled or ends.
 */
public class RingAnimatorListener extends AnimatorListenerAdapter {
    public final AntiVirusScanActivity activity;
    public final OpenRingView ring;

    public RingAnimatorListener(AntiVirusScanActivity activity, OpenRingView ring) {
        this.activity = activity;
        this.ring = ring;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (!activity.destroyed && ring.getVisibility() != View.VISIBLE) {
            ring.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ring.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ring.setVisibility(View.GONE);
    }
}
