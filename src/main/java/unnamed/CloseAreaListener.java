package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap closes the screen at once, without an exit transition: the boost popup's close button,
 * card and surrounding area, and the Cancel button of the install alert.
 */
public class CloseAreaListener implements View.OnClickListener {
    public final Activity activity;

    public CloseAreaListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
