package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Slides the ignore-list button of AntiVirusListActivity down into the header (animated top margin in px).
 */
public class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;

    public ProgressUpdateListener2(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int margin = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.ignoreLayout.getLayoutParams();
        params.topMargin = margin;
        activity.ignoreLayout.setLayoutParams(params);
    }
}
