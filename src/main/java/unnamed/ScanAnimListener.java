package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** The main scan animation: the two arrows bob while it runs; animEnded is set when it ends. */
public class ScanAnimListener implements Animator.AnimatorListener {
    public final JunkScanSDKActivity activity;

    public ScanAnimListener(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Animation bob = new TranslateAnimation(0f, 0f, 0f, CommonUtils.dpToPx(8f));
        bob.setDuration(500L);
        bob.setRepeatCount(Animation.INFINITE);
        bob.setRepeatMode(Animation.REVERSE);
        activity.scanAnimation = bob;
        activity.arrowImage.startAnimation(bob);
        activity.arrowImage2.startAnimation(bob);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.animEnded = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
