package unnamed;

import android.animation.ValueAnimator;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

/**
 * Steps the rotating rhombus of the scan screen: frames 0..6 turn it by 60 degrees each, one turn
 * a second.
 */
public class ScanFrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusScanActivity activity;

    public ScanFrameUpdateListener(AntiVirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int frame = (Integer) animation.getAnimatedValue();
        activity.rhombusRotateImage.setRotation(frame * 60f);
    }
}
