/*
 * Click handler that sets the battery result activity's settingsMode to 2 and then runs the static
 * write-settings check on that same activity.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

public class BatteryResultClickListener2 implements View.OnClickListener {

    public final BatteryResultActivity activity;

    public BatteryResultClickListener2(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        activity.settingsMode = 2;
        BatteryResultActivity.checkWriteSettings(activity);
    }
}
