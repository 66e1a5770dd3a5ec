package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;

/** End of JunkResultOkActivity's background sweep: the faded "ok" text leaves the layout. */
public class JunkAnimatorListener extends AnimatorListenerAdapter {
    public final JunkResultOkActivity activity;

    public JunkAnimatorListener(JunkResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.okText.setVisibility(View.GONE);
    }
}
