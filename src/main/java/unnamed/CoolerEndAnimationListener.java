/*
 * When the cooling animation ends, hides the cooler icon, both text lines and the app container,
 * then shows a message with a random temperature drop. The OK icon and text fade in over 200 ms,
 * together with a 1-to-0 value animator that drives CoolerUpdateListener. Start and stop listeners
 * are attached, and the set is kept in activity.animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;
import com.lorlebex.antivirusfree.R;

import java.util.Objects;
import java.util.Random;

public class CoolerEndAnimationListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;

    public CoolerEndAnimationListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.coolerIcon.setVisibility(View.GONE);
        this.activity.line1Text.setVisibility(View.GONE);
        this.activity.line2Text.setVisibility(View.GONE);
        this.activity.appContainer.setVisibility(View.GONE);
        DesktopCoolerActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // nextInt(20) gives 0 to 19. Dividing by 10 and adding 2 gives 2.0 to 3.9, and the
        // multiply, round and divide keep one decimal. For example, 13 gives 3.3.
        float round = Math.round((new Random().nextInt(20) / 10.0f + 2.0f) * 10.0f) / 10.0f;
        // The number is joined with the unit from CommonUtils and formatted into the droppedok
        // string.
        activity.okText.setText(activity.getString(R.string.droppedok, new Object[]{round + CommonUtils.getTemperatureUnit()}));
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(activity.okIcon, "Alpha", 0.0f, 1.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(activity.okText, "Alpha", 0.0f, 1.0f);
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.addUpdateListener(new CoolerUpdateListener(activity));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new CoolerStartListener(activity));
        animatorSet.addListener(new CoolerStopListener(activity));
        animatorSet.setDuration(200L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        animatorSet.start();
        activity.animators.add(animatorSet);
        // The adapter's own onAnimationEnd does nothing, so calling it last changes nothing.
        super.onAnimationEnd(animator);
    }
}
