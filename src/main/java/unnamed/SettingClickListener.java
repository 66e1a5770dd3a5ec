package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;

/**
 * The gear of the notification cleaner's list: opens the cleaner's settings (switch and the apps
 * it leaves alone).
 */
public class SettingClickListener implements View.OnClickListener {

    public final NotificationListActivity activity;

    public SettingClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isRepeatedClick(view.getId())) {
            activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
        }
    }
}
