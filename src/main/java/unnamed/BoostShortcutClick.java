package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirusfree.R;

/**
 * Asks the launcher for the home-screen shortcut of type 1 (CommonUtils.addShortcut); once the
 * shortcut is there, the row shows the tick and takes no more clicks.
 */
public class BoostShortcutClick implements View.OnClickListener {
    public final DesktopSettingActivity activity;

    public BoostShortcutClick(DesktopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.addShortcut(activity, 1);
        if (CommonUtils.hasShortcut(activity, 1)) {
            StringUtils.loadShortcutIcon(activity, R.drawable.shortcut_item_tick, activity.boostIcon);
            view.setOnClickListener(null);
        }
    }
}
