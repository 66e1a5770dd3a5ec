/*
 * Runs, as a Runnable, the entrance animation of the boost result's OK section. Over 300 ms the
 * section's top margin eases from 190 dp to 180 dp, both views fade from half to full opacity, and
 * the release text slides up 10 dp into place. All four animators play together in one
 * AnimatorSet. The set's start makes both views visible, and the set is added to the activity's
 * animators list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.boost.activity.BoostResultOkActivity;

public class BoostResultAnimator2 implements Runnable {
    public final BoostResultOkActivity activity;

    public BoostResultAnimator2(BoostResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // These are pixel offsets: dpToPx converts 190 and 180 dp for the screen density, and the
        // result is truncated to int for ofInt.
        ValueAnimator heightAnimator = ValueAnimator.ofInt((int) CommonUtils.dpToPx(190.0F), (int) CommonUtils.dpToPx(180.0F));
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                // The cast assumes rv_ok sits in a FrameLayout, and the params must be set again
                // for the new margin to take effect on each frame.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.rv_ok.getLayoutParams();
                params.topMargin = height;
                activity.rv_ok.setLayoutParams(params);
            }
        });

        ObjectAnimator animItemText = ObjectAnimator.ofFloat(activity.tv_release, "TranslationY", new float[]{CommonUtils.dpToPx(10.0F), 0.0f});
        ObjectAnimator animSectionOp1 = ObjectAnimator.ofFloat(activity.rv_ok, "Alpha", new float[]{0.5f, 1.0f});
        ObjectAnimator animTextOp1 = ObjectAnimator.ofFloat(activity.tv_release, "Alpha", new float[]{0.5f, 1.0f});

        heightAnimator.setDuration(300L);
        AnimatorSet animatorMain = StringUtils.setDurationAndCreateSet(animItemText, 300L);
        animatorMain.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                activity.tv_release.setVisibility(View.VISIBLE);
                activity.rv_ok.setVisibility(View.VISIBLE);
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

        animatorMain.playTogether(new Animator[] {
                animItemText,
                heightAnimator,
                animSectionOp1,
                animTextOp1
        });
        animatorMain.start();
        activity.animators.add(animatorMain);
    }
}
