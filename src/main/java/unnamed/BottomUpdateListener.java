package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Moves the result list of AntiVirusListActivity up into place (animated top margin in px).
 */
public class BottomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;

    public BottomUpdateListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int margin = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.recyclerView.getLayoutParams();
        params.topMargin = margin;
        activity.recyclerView.setLayoutParams(params);
    }
}
