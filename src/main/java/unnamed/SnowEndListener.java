package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * When the round's last icon has popped in, ice covers every icon shown in this round.
 */
public class SnowEndListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;
    public final boolean isLast;

    public SnowEndListener(DesktopCoolerActivity activity, boolean isLast) {
        this.activity = activity;
        this.isLast = isLast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!isLast) {
            return;
        }
        for (int i = 0; i < activity.snowMeltCount && i < activity.iceViews.size(); i++) {
            ImageView ice = activity.iceViews.get(i);
            ice.clearAnimation();
            ice.setAlpha(1f);
            ice.setVisibility(View.VISIBLE);
        }
    }
}
