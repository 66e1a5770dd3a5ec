package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** The switch from scanning to the result list: the clean button and the hint come, the gear goes. */
public class ResultAnimListener implements Animator.AnimatorListener {
    public final JunkScanSDKActivity activity;

    public ResultAnimListener(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.nextText.setVisibility(View.VISIBLE);
        activity.importantText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.gearView.setVisibility(View.GONE);
        activity.rocketImage.setVisibility(View.GONE);
        activity.scanNowText.setVisibility(View.GONE);
        activity.fakeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
