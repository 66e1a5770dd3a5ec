package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.notification.activity.NotificationOkActivity;

/**
 * After the check mark of the notification cleaner's result screen: the result background rises,
 * then the cleaned count and the result cards slide up into place and fade in.
 */
public class NotificationOkAnimatorListener extends AnimatorListenerAdapter {

    public final NotificationOkActivity activity;

    public NotificationOkAnimatorListener(NotificationOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ObjectAnimator reveal = ObjectAnimator.ofInt(activity.backgroundView, "percent", 0, 130);
        reveal.setDuration(500L);

        float rise = CommonUtils.dpToPx(40.0F);
        ObjectAnimator cardsUp = ObjectAnimator.ofFloat(activity.resultView, "translationY", rise, 0f);
        ObjectAnimator cardsIn = ObjectAnimator.ofFloat(activity.resultView, "alpha", 0f, 1f);
        ObjectAnimator textUp = ObjectAnimator.ofFloat(activity.releaseText, "translationY", CommonUtils.dpToPx(10.0F), 0f);
        ObjectAnimator textIn = ObjectAnimator.ofFloat(activity.releaseText, "alpha", 0.5f, 1f);
        final AnimatorSet slideIn = new AnimatorSet();
        slideIn.playTogether(cardsUp, cardsIn, textUp, textIn);
        slideIn.setDuration(300L);
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                activity.releaseText.setVisibility(View.VISIBLE);
                activity.resultView.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet all = new AnimatorSet();
        all.play(slideIn).after(400L);
        all.play(reveal);
        all.start();
        activity.animators.add(all);
    }
}
