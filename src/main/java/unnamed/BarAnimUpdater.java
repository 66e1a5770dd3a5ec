package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** Shrinks the scan screen's top block to the animated height (pixels). */
public class BarAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final JunkScanSDKActivity activity;

    public BarAnimUpdater(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = activity.topFrame.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        activity.topFrame.setLayoutParams(params);
    }
}
