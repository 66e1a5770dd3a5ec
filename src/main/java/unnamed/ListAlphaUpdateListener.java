/*
 * Animator update listener that sets the alpha of the antivirus list activity's list and status
 * text from the animator's Float value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

public class ListAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;

    public ListAlphaUpdateListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Fades the views out as the animated value goes from 0 to 1
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Alpha is 1 minus the animated value, so 0.25 gives 0.75; the animator must produce Float
        // values or the cast above throws.
        activity.recyclerView.setAlpha(1.0f - floatValue);
        activity.recyclerView.setAlpha(1.0f - floatValue);
        activity.statusText.setAlpha(1.0f - floatValue);
    }
}
