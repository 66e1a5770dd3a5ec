package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

/**
 * A tap on the area around the cooler popup closes the popup, without an exit transition.
 */
public class CoolerCloseAreaListener implements View.OnClickListener {
    public final DesktopCoolerActivity activity;

    public CoolerCloseAreaListener(DesktopCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
