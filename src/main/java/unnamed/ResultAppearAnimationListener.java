package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * While the result background rises, the boost headline gives way to the result header: the
 * check circle with the freed memory and the boosted percent, which fade in once it has risen.
 */
public class ResultAppearAnimationListener extends AnimatorListenerAdapter {
    public final BoostResultActivity activity;

    public ResultAppearAnimationListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.headMemorySizeText.setVisibility(View.GONE);
        activity.headUnitText.setVisibility(View.GONE);
        activity.headActionText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View[] header = {activity.ok_1, activity.tv_release, activity.tv_percent};
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (View view : header) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            builder = builder == null ? set.play(fadeIn) : builder.with(fadeIn);
        }
        set.setDuration(300L);
        set.start();
        activity.animators.add(set);
    }
}
