package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Step 3 of the boost headline, which appears part by part: fades in the "boosted" label.
 */
public class BoostShowStep3 implements Runnable {
    public final BoostResultActivity activity;

    public BoostShowStep3(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = activity.headActionText;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(200L);
        fadeIn.start();
        activity.animators.add(fadeIn);
    }
}
