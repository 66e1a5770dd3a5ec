package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirusfree.R;

/**
 * Asks the launcher for the home-screen shortcut of type 4 (CommonUtils.addShortcut); once the
 * shortcut is there, the row shows the tick and takes no more clicks.
 */
public class JunkShortcutClick implements View.OnClickListener {
    public final DesktopSettingActivity activity;

    public JunkShortcutClick(DesktopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.addShortcut(activity, 4);
        if (CommonUtils.hasShortcut(activity, 4)) {
            StringUtils.loadShortcutIcon(activity, R.drawable.shortcut_item_tick, activity.junkIcon);
            view.setOnClickListener(null);
        }
    }
}
