/*
 * Per-tick consumer for the desktop boost screen. Each emitted count either starts a sideways
 * sweep on every icon of the activity or, at zero, switches over to the junk-icon display.
 */
package unnamed;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

import io.reactivex.functions.Consumer;

public class BoostAnimationCallback implements Consumer {
    public final DesktopBoostActivity activity;
    public final int position;

    public BoostAnimationCallback(DesktopBoostActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void accept(Object i) {
        Long countS = (Long) i;
        // Any nonzero count slides each icon across the content width over 400 ms. Each icon's
        // listener receives that icon, its index and the count.
        if (countS != 0) {
            for (int j = 0; j < activity.iconViews.size(); j++) {
                ImageView iv = activity.iconViews.get(j);
                iv.clearAnimation();
                TranslateAnimation ta = new TranslateAnimation(0, activity.contentWidth, 0, 0);
                ta.setDuration(400);
                iv.setAnimation(ta);
                ta.startNow();

                ta.setAnimationListener(new ImageFadeListener(this, iv, j, countS));
            }
        } else {
            DesktopBoostActivity.showJunkIcons(activity);
        }
    }
}
