/*
 * Copies each animation frame's value into the social activity's progressStart field, so the
 * activity can read the current animated progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

public class SocialAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SocialActivity activity;

    public SocialAnimationUpdater(SocialActivity socialActivity) {
        this.activity = socialActivity;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        SocialActivity socialActivity = this.activity;
        // The cast requires Integer values, such as from ValueAnimator.ofInt; a float animator
        // would throw ClassCastException.
        socialActivity.progressStart = (Integer) valueAnimator.getAnimatedValue();
    }
}
