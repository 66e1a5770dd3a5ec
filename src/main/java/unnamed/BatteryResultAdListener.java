package unnamed;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

/**
 * Listens for the battery result screen's ad. No ad ever loads in this build, so it is never
 * called back and the screen goes on without one.
 */
public class BatteryResultAdListener {
    public final BatteryResultActivity activity;

    public BatteryResultAdListener(BatteryResultActivity activity) {
        this.activity = activity;
    }
}
