package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

import io.reactivex.functions.Consumer;

/**
 * One tick a second, four per round of icons: the ice over the icons thins out, and on the
 * fourth tick the round slides away (the next one comes in, or the result shows).
 */
public class SnowMeltConsumer implements Consumer<Long> {
    public final DesktopCoolerActivity activity;
    public final int totalCount;

    public SnowMeltConsumer(DesktopCoolerActivity activity, int totalCount) {
        this.activity = activity;
        this.totalCount = totalCount;
    }

    @Override
    public void accept(Long tick) {
        int inRound = (int) (tick % 4);
        if (inRound == 3) {
            activity.slideIceAway();
            return;
        }
        for (ImageView ice : activity.iceViews) {
            if (ice.getVisibility() == View.VISIBLE) {
                ice.setAlpha(1f - inRound / 3f);
            }
        }
    }
}
