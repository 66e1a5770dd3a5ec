package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Recolours the header of AntiVirusListActivity (and the status bar) with the animated colour.
 */
public class ColorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusListActivity activity;
    public final ColorDrawable drawable;

    public ColorUpdateListener2(AntiVirusListActivity activity, ColorDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        drawable.setColor(color);
        activity.mainLayout.setBackground(drawable);
        try {
            StatusBarHelper.setStatusBarColor(activity, color);
        } catch (Exception ignored) {
        }
    }
}
