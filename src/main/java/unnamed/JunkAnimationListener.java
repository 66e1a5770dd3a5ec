/*
 * When the junk-clean checkmark animation starts, shows the checkmark clip and its text. When it
 * ends, it runs a second set that fades the text, shrinks the clip to 30 percent and lifts it
 * toward the top. The same set grows the background's percent value, and a JunkFinishRunnable is
 * posted shortly after.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;

public class JunkAnimationListener implements Animator.AnimatorListener {
    public final JunkResultOkActivity activity;

    public JunkAnimationListener(JunkResultOkActivity act) {
        this.activity = act;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ObjectAnimator checkmarkAlpha = ObjectAnimator.ofFloat(activity.okText, "Alpha", 1, 0);
        // The clip rises by half the layout height minus 87 dp in pixels. For example, a 1600 px
        // layout at 2× density moves by −(800 − 174) = −626 px.
        ObjectAnimator checkmarkTranslationY = ObjectAnimator.ofFloat(activity.okClip, "TranslationY", 0, -(activity.mainLayout.getHeight() / 2 - CommonUtils.dpToPx(87.0F)));
        ObjectAnimator checkMarkScaleX = ObjectAnimator.ofFloat(activity.okClip, "ScaleX", 1, 0.3f);
        ObjectAnimator checkmarkScaleY = ObjectAnimator.ofFloat(activity.okClip, "ScaleY", 1, 0.3f);

        checkmarkTranslationY.setDuration(200);
        checkMarkScaleX.setDuration(200);
        checkmarkScaleY.setDuration(200);
        // The scale and translation take 200 ms and the fade takes 300 ms, all within the 500 ms
        // background animation.
        checkmarkAlpha.setDuration(300);

        // Animates the background view's percent property from 0 to 130 over 500 ms.
        // JunkAnimatorListener is attached to this animator alone.
        ObjectAnimator bkgAnimator = ObjectAnimator.ofInt(activity.backgroundView, "percent", 0, 130);
        bkgAnimator.setDuration(500);
        bkgAnimator.addListener(new JunkAnimatorListener(activity));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(checkmarkTranslationY, checkMarkScaleX, checkmarkScaleY, checkmarkAlpha, bkgAnimator);
        set.start();
        activity.animators.add(set);

        // The runnable is posted after 400 ms, before the 500 ms background animation has
        // finished.
        activity.handler.postDelayed(new JunkFinishRunnable(activity), 400);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.okClip.setVisibility(View.VISIBLE);
        activity.okText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
