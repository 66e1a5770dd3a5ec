package unnamed;

import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

/**
 * The screen-timeout toggle of the "already optimized" battery screen: selects the timeout as the
 * setting to cycle and cycles it, asking for the write-settings permission first when missing.
 */
public class TimeoutClickListener implements View.OnClickListener {
    public final BatteryResultOkActivity activity;

    public TimeoutClickListener(BatteryResultOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settingType = 2;
        BatteryResultOkActivity.checkWriteSettings(activity);
    }
}
