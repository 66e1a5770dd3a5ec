package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The uninstall button has slid below the screen edge as the list appeared: it is made visible
 * there, ready to slide in when the first app is ticked.
 */
public class AppSlideAnimatorListener extends AnimatorListenerAdapter {
    public final AppUninstallFragment fragment;

    public AppSlideAnimatorListener(AppUninstallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.uninstallButton.setVisibility(View.VISIBLE);
    }
}
