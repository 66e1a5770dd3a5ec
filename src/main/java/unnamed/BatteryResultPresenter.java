/*
 * View implementation for the battery result screen that ignores the activity passed in and holds
 * no state.
 */
package unnamed;

import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;

public class BatteryResultPresenter
  implements DesktopBoostView
{
  public BatteryResultPresenter(BatteryResultOkActivity activity) {}
}
