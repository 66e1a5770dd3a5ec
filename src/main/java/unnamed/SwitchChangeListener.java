package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;

/**
 * The notification cleaner's main switch on its settings screen: stores the choice, uncovers (on)
 * or covers (off) the app list, makes sure the listener runs when on, and takes the summary
 * notification away when off.
 */
public class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsActivity activity;

    public SwitchChangeListener(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppPreferences.getInstance().editor.putBoolean("notification_cleaner_switch_key", isChecked).commit();
        if (isChecked) {
            activity.maskLayout.setVisibility(View.GONE);
            CommonUtils.ensureNotificationCollector(activity);
        } else {
            activity.maskLayout.setVisibility(View.VISIBLE);
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(200);
        }
    }
}
