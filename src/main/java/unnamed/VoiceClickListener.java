package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;
import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

/**
 * The ringer toggle of the battery screens: cycles the ringer mode. Leaving or entering silent
 * mode needs Do Not Disturb access from API 24; without it the access screen opens, and the mode
 * is switched on return (request 8869) once access was granted.
 */
public class VoiceClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public VoiceClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 24 && !manager.isNotificationPolicyAccessGranted()) {
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), 8869);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
            return;
        }
        if (activity instanceof BatteryResultActivity) {
            ((BatteryResultActivity) activity).toggleRingerMode();
        } else if (activity instanceof BatteryResultOkActivity) {
            ((BatteryResultOkActivity) activity).cycleRingerMode();
        }
    }
}
