package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorlebex.antivirus.junk.activity.JunkResultActivity;

/**
 * End of the side lines' slide-in on JunkResultActivity: the fan turns through its five frames and
 * the two arrows start bobbing.
 */
public class ArrowAnimListener extends AnimatorListenerAdapter {
    public final JunkResultActivity activity;

    public ArrowAnimListener(JunkResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        ValueAnimator fan = ValueAnimator.ofInt(0, activity.bitmaps.length - 1);
        fan.setDuration(300L);
        fan.setRepeatCount(ValueAnimator.INFINITE);
        fan.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator frame) {
                activity.fanImage.setImageBitmap(activity.bitmaps[(Integer) frame.getAnimatedValue()]);
            }
        });
        fan.start();
        activity.animators.add(fan);
        Animation bob = new TranslateAnimation(0f, 0f, 0f, CommonUtils.dpToPx(8f));
        bob.setDuration(500L);
        bob.setRepeatCount(Animation.INFINITE);
        bob.setRepeatMode(Animation.REVERSE);
        activity.arrowImage.setVisibility(View.VISIBLE);
        activity.arrowImage2.setVisibility(View.VISIBLE);
        activity.arrowImage.startAnimation(bob);
        activity.arrowImage2.startAnimation(bob);
    }
}
