package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

/** Hides the social screen's progress bar once its final run to 100 has ended. */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final SocialActivity activity;

    public AnimatorEndListener(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
