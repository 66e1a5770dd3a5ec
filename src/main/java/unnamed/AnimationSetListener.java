package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * The header animation of AntiVirusListActivity: the list and the ignore button appear when it
 * starts.
 */
public class AnimationSetListener extends AnimatorListenerAdapter {
    public final AntiVirusListActivity activity;

    public AnimationSetListener(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.ignoreLayout.setVisibility(View.VISIBLE);
    }
}
