package unnamed;

import android.animation.ValueAnimator;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** Keeps the scan bar's reached value, where the final run to 100 starts. */
public class ProgressUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final JunkScanSDKActivity activity;

    public ProgressUpdateListener3(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.progressStart = (Integer) animation.getAnimatedValue();
    }
}
