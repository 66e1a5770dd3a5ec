package unnamed;

import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;
import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

/**
 * The brightness toggle of the battery screens: selects brightness as the setting to cycle and
 * cycles it, asking for the write-settings permission first when it is missing.
 */
public class BrightnessClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BrightnessClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof BatteryResultActivity) {
            BatteryResultActivity screen = (BatteryResultActivity) activity;
            screen.settingsMode = 1;
            BatteryResultActivity.checkWriteSettings(screen);
        } else if (activity instanceof BatteryResultOkActivity) {
            BatteryResultOkActivity screen = (BatteryResultOkActivity) activity;
            screen.settingType = 1;
            BatteryResultOkActivity.checkWriteSettings(screen);
        }
    }
}
