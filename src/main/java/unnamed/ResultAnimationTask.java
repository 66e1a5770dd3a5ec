/*
 * Plays the entrance animation of the antivirus result screen. The result view slides up by 10dp,
 * going from a 190dp to a 180dp top margin, while the icon, title and percent text each rise 10dp
 * into place. All four views fade from half to full opacity. Every animator starts at once in a
 * single AnimatorSet, which makes the views visible as it begins and is then recorded in the
 * activity's animators list. It touches views and starts animators, so it belongs on the UI
 * thread.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;

public class ResultAnimationTask implements Runnable {
    public final AntiVirusResultActivity activity;

    public ResultAnimationTask(AntiVirusResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dp values are converted to pixels first, so the slide distance is the same 10dp on
        // any screen density.
        final ValueAnimator va = ValueAnimator.ofInt((int) CommonUtils.dpToPx(190), (int) CommonUtils.dpToPx(180));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // Each frame reads the current params, changes only topMargin and writes them
                // back, and the write triggers a relayout. The cast requires resultView to sit
                // inside a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.resultView.getLayoutParams();
                params.topMargin = value;
                activity.resultView.setLayoutParams(params);
            }
        });
        // translationY runs from +10dp down to 0, so each view rises while the result view's
        // margin shrinks by the same 10dp.
        ObjectAnimator iconAnim = ObjectAnimator.ofFloat(activity.okCircleView, "TranslationY", CommonUtils.dpToPx(10), 0);
        ObjectAnimator titleAnim = ObjectAnimator.ofFloat(activity.releaseText, "TranslationY", CommonUtils.dpToPx(10), 0);
        ObjectAnimator subtitleAnim = ObjectAnimator.ofFloat(activity.percentText, "TranslationY", CommonUtils.dpToPx(10), 0);

        // Alpha starts at 0.5 rather than 0, so the views are already half visible on the first
        // frame.
        ObjectAnimator resultViewFadeAnim = ObjectAnimator.ofFloat(activity.resultView, "Alpha", 0.5f, 1);
        ObjectAnimator iconFadeAnim = ObjectAnimator.ofFloat(activity.okCircleView, "Alpha", 0.5f, 1);
        ObjectAnimator titleFadeAnim = ObjectAnimator.ofFloat(activity.releaseText, "Alpha", 0.5f, 1);
        ObjectAnimator subtitleFadeAnim = ObjectAnimator.ofFloat(activity.percentText, "Alpha", 0.5f, 1);

        va.setDuration(300);
        iconAnim.setDuration(300);
        titleAnim.setDuration(300);
        // The set returned here is the container for everything; subtitleAnim is given to it again
        // in playTogether below.
        AnimatorSet animatorSet = StringUtils.setDurationAndCreateSet(subtitleAnim, 300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The views become visible only when the set starts, so views hidden before this
                // moment stay hidden until their animation plays.
                activity.okCircleView.setVisibility(View.VISIBLE);
                activity.releaseText.setVisibility(View.VISIBLE);
                activity.percentText.setVisibility(View.VISIBLE);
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
        // All eight animators run in parallel from the same start.
        animatorSet.playTogether(titleAnim, iconAnim, va, resultViewFadeAnim, iconFadeAnim, titleFadeAnim, subtitleFadeAnim, subtitleAnim);
        animatorSet.start();
        // The set is added to the list after start(), so the list holds a running set.
        activity.animators.add(animatorSet);
    }
}
