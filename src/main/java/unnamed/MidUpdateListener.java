package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Moves the phone image of AntiVirusListActivity up as the header shrinks (animated top margin in px).
 */
public class MidUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;

    public MidUpdateListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int margin = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.phoneImage.getLayoutParams();
        params.topMargin = margin;
        activity.phoneImage.setLayoutParams(params);
    }
}
