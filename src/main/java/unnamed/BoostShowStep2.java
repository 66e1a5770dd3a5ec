package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Step 2 of the boost headline, which appears part by part: fades in its unit.
 */
public class BoostShowStep2 implements Runnable {
    public final BoostResultActivity activity;

    public BoostShowStep2(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = activity.headUnitText;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(200L);
        fadeIn.start();
        activity.animators.add(fadeIn);
    }
}
