/*
 * Chains the boost-result sequence once the animation it listens to ends. The start hides the
 * rocket light. The end starts ten animators together: the background shrinks, the dots, left
 * background and ribbons fade, and the rocket scales in. When the rocket scale-in ends, a second
 * set moves the rocket up and grows it while its shadow shrinks. When that set ends, the result
 * view animates and a delayed runnable is posted. Every animator or set started here is added to
 * activity.animators. The repeat and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/** Boost result animation listener class */
public class BoostResultAnimationListener implements Animator.AnimatorListener {

    public final BoostResultActivity activity;

    public BoostResultAnimationListener(BoostResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.iv_rocket_light.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // do nothing
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The bottom background shrinks to zero on both axes over 500ms.
        ObjectAnimator bgBottomAnimY = ObjectAnimator.ofFloat(activity.bbv_1, "ScaleY", 1.0f, 0.0f);
        ObjectAnimator bgBottomAnimX = ObjectAnimator.ofFloat(activity.bbv_1, "ScaleX", 1.0f, 0.0f);
        bgBottomAnimY.setDuration(500L);
        bgBottomAnimX.setDuration(500L);

        // These 600ms fades are the longest in the first set, so colorPartSet runs for 600ms.
        ObjectAnimator dotRight = ObjectAnimator.ofFloat(activity.mrv_dot_right, "Alpha", 1.0f, 0.0f);
        ObjectAnimator dotLeft = ObjectAnimator.ofFloat(activity.mrv_dot_left, "Alpha", 1.0f, 0.0f);
        ObjectAnimator bgLeft = ObjectAnimator.ofFloat(activity.v_left_back, "Alpha", 1.0f, 0.0f);
        dotRight.setDuration(600L);
        dotLeft.setDuration(600L);
        bgLeft.setDuration(600L);

        ObjectAnimator ribbon1Alpha = ObjectAnimator.ofFloat(activity.cv_1, "Alpha", 1.0f, 0.0f);
        ObjectAnimator ribbon2Alpha = ObjectAnimator.ofFloat(activity.cv_2, "Alpha", 1.0f, 0.0f);
        ObjectAnimator ribbon3Alpha = ObjectAnimator.ofFloat(activity.cv_3, "Alpha", 1.0f, 0.0f);

        ObjectAnimator ribbon4Alphas = ObjectAnimator.ofFloat(activity.cv_4, "Alpha", 1.0f, 0.0f);

        // Its own listener, not colorPartSet's, starts the next stage, so the rocket stage begins
        // at 300ms while the 500ms and 600ms fades are still running.
        ObjectAnimator rocketAnimSize = ObjectAnimator.ofFloat(activity.rv_rocketappear, "scalePercent", 0.0f, 1.0f);
        ribbon1Alpha.setDuration(300L);
        ribbon2Alpha.setDuration(300L);
        ribbon4Alphas.setDuration(300L);
        ribbon3Alpha.setDuration(300L);
        rocketAnimSize.setDuration(300);
        rocketAnimSize.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // donothing
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // donothing
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // donothing
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Negative translationY moves the rocket upward, here by 600dp converted to
                // pixels.
                ObjectAnimator rocketMoveYAnim = ObjectAnimator.ofFloat(activity.rv_rocketappear, "TranslationY", 0, -CommonUtils.dpToPx(600.0f));
                rocketMoveYAnim.setDuration(300L);
                // scalePercent2 goes from 0 to 300dp in pixels over the same 300ms as the move.
                ObjectAnimator rocketAppearAnim2 = ObjectAnimator.ofFloat(activity.rv_rocketappear, "scalePercent2", 0, CommonUtils.dpToPx(300.0f));
                rocketAppearAnim2.setDuration(300L);
                ObjectAnimator rocketLightImageAnimY = ObjectAnimator.ofFloat(activity.iv_shadow, "ScaleY", 1.0f, 0.0f);
                ObjectAnimator rocketLightImageAnimX = ObjectAnimator.ofFloat(activity.iv_shadow, "ScaleX", 1.0f, 0.0f);
                rocketLightImageAnimY.setDuration(300L);
                rocketLightImageAnimX.setDuration(300L);

                AnimatorSet rocketAnimSet = new AnimatorSet();
                rocketAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // donothing
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // donothing
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // donothing
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // percent runs from 0 to 130 over 500ms.
                        ObjectAnimator resultAppearAnim = ObjectAnimator.ofInt(activity.rbv_main, "percent", 0, 130);
                        resultAppearAnim.setDuration(500L);
                        resultAppearAnim.addListener(new ResultAppearAnimationListener(activity));
                        resultAppearAnim.start();
                        activity.animators.add(resultAppearAnim);

                        // Posted 400ms after the percent animation starts, so the runnable fires
                        // about 100ms before that 500ms animation ends.
                        activity.handler.postDelayed(new ResultDelayedRunnable(activity), 400);
                    }
                });
                rocketAnimSet.playTogether(rocketMoveYAnim, rocketAppearAnim2, rocketLightImageAnimY, rocketLightImageAnimX);
                rocketAnimSet.start();
                activity.animators.add(rocketAnimSet);
            }
        });
        // playTogether starts all ten animators at once, whatever their durations.
        AnimatorSet colorPartSet = new AnimatorSet();
        colorPartSet.playTogether(ribbon1Alpha, ribbon2Alpha, ribbon3Alpha, ribbon4Alphas, bgBottomAnimY, bgBottomAnimX,
                dotRight, dotLeft, bgLeft, rocketAnimSize);
        colorPartSet.start();
        activity.animators.add(colorPartSet);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // nothing
    }
}
