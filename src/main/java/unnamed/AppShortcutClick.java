package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirusfree.R;

/**
 * Asks the launcher for the home-screen shortcut of type 5 (CommonUtils.addShortcut); once the
 * shortcut is there, the row shows the tick and takes no more clicks.
 */
public class AppShortcutClick implements View.OnClickListener {
    public final DesktopSettingActivity activity;

    public AppShortcutClick(DesktopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.addShortcut(activity, 5);
        if (CommonUtils.hasShortcut(activity, 5)) {
            StringUtils.loadShortcutIcon(activity, R.drawable.shortcut_item_tick, activity.appIcon);
            view.setOnClickListener(null);
        }
    }
}
