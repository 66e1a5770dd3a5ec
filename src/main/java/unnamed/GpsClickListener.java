package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

/**
 * The GPS toggle of the battery result screen: apps cannot switch GPS, so it opens the location
 * settings; the icon is refreshed on return (request 8866).
 */
public class GpsClickListener implements View.OnClickListener {
    public final BatteryResultActivity activity;

    public GpsClickListener(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 8866);
        }
    }
}
