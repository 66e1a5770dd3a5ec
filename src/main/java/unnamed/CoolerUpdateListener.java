package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * Shrinks the cooler popup's top frame from its height when the result starts down to 68dp, as
 * the animated value goes from 1 to 0.
 */
public class CoolerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DesktopCoolerActivity activity;
    public int startHeight = -1;

    public CoolerUpdateListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int target = (int) CommonUtils.dpToPx(68);
        if (startHeight < 0) {
            startHeight = Math.max(activity.upperFrame.getHeight(), target);
        }
        float value = (Float) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                target + (int) ((startHeight - target) * value));
        activity.upperFrame.setLayoutParams(params);
    }
}
