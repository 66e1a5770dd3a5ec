package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The last icon round has faded out: the popup shrinks to its done line ("boosted").
 */
public class BoostAnimationListener extends AnimatorListenerAdapter {
    public final DesktopBoostActivity activity;

    public BoostAnimationListener(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        showDone(activity);
    }

    /** Hides the boosting parts and fades in the ok icon and text in a 68dp high top frame. */
    public static void showDone(DesktopBoostActivity activity) {
        activity.mainIcon.setVisibility(View.GONE);
        activity.line1Text.setVisibility(View.GONE);
        activity.line2Text.setVisibility(View.GONE);
        activity.appContainer.setVisibility(View.GONE);
        activity.okText.setText(activity.getString(R.string.desktop_boost_done));
        activity.okIcon.setVisibility(View.VISIBLE);
        activity.okText.setVisibility(View.VISIBLE);
        activity.upperFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) CommonUtils.dpToPx(68)));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(activity.okIcon, "Alpha", 0f, 1f),
                ObjectAnimator.ofFloat(activity.okText, "Alpha", 0f, 1f));
        set.setDuration(200L);
        set.start();
        activity.animators.add(set);
    }
}
