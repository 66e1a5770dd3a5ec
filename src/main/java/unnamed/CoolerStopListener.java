package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * The result is shown: the cooler popup's top frame settles at 68dp.
 */
public class CoolerStopListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;

    public CoolerStopListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.upperFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) CommonUtils.dpToPx(68)));
    }
}
