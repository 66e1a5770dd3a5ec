package unnamed;

import android.widget.CompoundButton;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.me.MainSettingActivity;

/**
 * The settings switch of the notification toggle bar: stores screen_shot_switch and posts the bar
 * (on) or removes its notifications 3154 and 3155 (off), as the toggle-bar screen's own switch does.
 */
public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainSettingActivity activity;

    public NotificationToggleListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().editor.putBoolean("screen_shot_switch", isChecked).commit();
        if (isChecked) {
            ToggleNotifications.showToggleNotification(MyApplication.instance);
        } else {
            ToggleNotifications.cancelNotification(activity, 3154);
            ToggleNotifications.cancelNotification(activity, 3155);
        }
    }
}
