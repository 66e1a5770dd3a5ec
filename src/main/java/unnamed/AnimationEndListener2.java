package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Once the list of AntiVirusListActivity has moved into place, its "next" button appears.
 */
public class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final AntiVirusListActivity activity;

    public AnimationEndListener2(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.nextText.setVisibility(View.VISIBLE);
    }
}
