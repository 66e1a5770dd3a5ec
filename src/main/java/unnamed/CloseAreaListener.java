package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

/**
 * A tap on the area around the boost popup closes the popup, without an exit transition.
 */
public class CloseAreaListener implements View.OnClickListener {
    public final DesktopBoostActivity activity;

    public CloseAreaListener(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
