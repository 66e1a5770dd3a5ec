package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** Paints the scan screen's top block and status bar in the animated color. */
public class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final JunkScanSDKActivity activity;
    public final ColorDrawable drawable;

    public ColorUpdateListener(JunkScanSDKActivity activity, ColorDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        drawable.setColor(color);
        activity.topFrame.setBackground(drawable);
        StatusBarHelper.setStatusBarColor(activity, color);
    }
}
