package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

/**
 * A tap on the boost popup's card closes the popup, without an exit transition.
 */
public class OuterClickListener implements View.OnClickListener {
    public final DesktopBoostActivity activity;

    public OuterClickListener(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
