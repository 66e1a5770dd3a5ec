/*
 * Update listener that, on each animation frame, sets the top margin of the antivirus list
 * screen's status text to the animator's current value and reapplies the layout params so the
 * change takes effect.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

public class TopMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;

    public TopMarginUpdateListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, e.g. one built with ValueAnimator.ofInt, or
        // this cast throws.
        int startMargin = (int) animation.getAnimatedValue();
        // The status text must sit in a FrameLayout, or this cast fails.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.statusText.getLayoutParams();
        layoutParams.topMargin = startMargin;
        activity.statusText.setLayoutParams(layoutParams);
    }
}
