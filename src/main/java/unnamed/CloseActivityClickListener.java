/*
 * Click handler that closes the desktop cooler activity.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

public class CloseActivityClickListener implements View.OnClickListener {
    public final DesktopCoolerActivity activity;

    public CloseActivityClickListener(DesktopCoolerActivity desktopCoolerActivity) {
        this.activity = desktopCoolerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.finish();
        // Passing 0 for both animation resources right after finish() suppresses the exit
        // transition, so the screen disappears without animation.
        activity.overridePendingTransition(0, 0);
    }
}
