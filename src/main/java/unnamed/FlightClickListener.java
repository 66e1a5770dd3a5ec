package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The airplane-mode toggle of the battery screens: apps cannot switch airplane mode, so it opens
 * its settings; the icon is refreshed on return (request 8867).
 */
public class FlightClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public FlightClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS), 8867);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
