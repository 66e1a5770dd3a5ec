/*
 * Click handler for a battery result screen that opens the system location source settings,
 * ignoring repeated clicks on the same view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

public class BatteryResultClickListener implements View.OnClickListener {
    public final BatteryResultOkActivity activity;

    public BatteryResultClickListener(BatteryResultOkActivity batteryResultOkActivity) {
        activity = batteryResultOkActivity;
    }

    @Override
    public void onClick(View view) {
        // Clicks that isRepeatedClick flags for this view id are ignored.
        if (!CommonUtils.isRepeatedClick(view.getId())) {
            // Started for a result with request code 8866, so the activity's onActivityResult
            // receives the outcome under that code.
            activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 8866);
        }
    }
}
