/*
 * Plays the entrance of the junk clean result on JunkResultActivity. The result view's top margin
 * shrinks from 190 to 180 dp, the circle and text rise 10 dp, and three views fade from half to
 * full opacity. All six animators start together in one set, which shows the views on its start
 * and is recorded in activity.animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.junk.activity.JunkResultActivity;

public class JunkResultAnimator implements Runnable {
    public final JunkResultActivity activity;

    public JunkResultAnimator(JunkResultActivity junkResultActivity) {
        activity = junkResultActivity;
    }

    @Override
    public void run() {
        // ofInt needs int endpoints, so each dpToPx result is cast to int, which drops any
        // fraction.
        ValueAnimator marginAnimator = ValueAnimator.ofInt((int) CommonUtils.dpToPx(190), (int) CommonUtils.dpToPx(180));
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                // The cast requires resultView to sit in a FrameLayout. setLayoutParams is called
                // again on every frame so that the new margin is laid out.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.resultView.getLayoutParams();
                layoutParams.topMargin = val;
                activity.resultView.setLayoutParams(layoutParams);
            }
        });
        ObjectAnimator circleTranslation = ObjectAnimator.ofFloat(activity.okCircleView, "TranslationY", CommonUtils.dpToPx(10), 0);
        ObjectAnimator textTranslation = ObjectAnimator.ofFloat(activity.releaseText, "TranslationY", CommonUtils.dpToPx(10), 0);
        ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(activity.resultView, "Alpha", 0.5f, 1);
        ObjectAnimator circleAlpha = ObjectAnimator.ofFloat(activity.okCircleView, "Alpha", 0.5f, 1);
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(activity.releaseText, "Alpha", 0.5f, 1);
        marginAnimator.setDuration(300L);
        circleTranslation.setDuration(300L);
        // StringUtils.setDurationAndCreateSet supplies the set, given textTranslation and 300 ms.
        AnimatorSet animatorSet = StringUtils.setDurationAndCreateSet(textTranslation, 300L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The three views are shown on the set's first frame, so they appear at half alpha
                // as their fades begin.
                activity.okCircleView.setVisibility(View.VISIBLE);
                activity.releaseText.setVisibility(View.VISIBLE);
                activity.resultView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The alpha animators have no setDuration call. ObjectAnimator's default is 300 ms, which
        // matches the others unless the set overrides it.
        animatorSet.playTogether(textTranslation, circleTranslation, marginAnimator, resultAlpha, circleAlpha, textAlpha);
        animatorSet.start();
        activity.animators.add(animatorSet);
    }
}
