package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * Makes an app icon of the cooler popup visible as its pop-in starts (it was slid away before).
 */
public class SnowStartListener extends AnimatorListenerAdapter {
    public final DesktopCoolerActivity activity;
    public final ImageView view;

    public SnowStartListener(DesktopCoolerActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
