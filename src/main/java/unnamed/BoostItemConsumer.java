package unnamed;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;
import com.lorlebex.antivirusfree.R;

import io.reactivex.functions.Consumer;

/**
 * One tick per app while the icon rounds run: the second line counts the apps boosted so far,
 * up to iconCount.
 */
public class BoostItemConsumer implements Consumer<Long> {
    public final DesktopBoostActivity activity;

    public BoostItemConsumer(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        int boosted = (int) Math.min(tick, activity.iconCount);
        activity.line2Text.setText(activity.getString(R.string.desktop_boost_apps, boosted, activity.iconCount));
    }
}
