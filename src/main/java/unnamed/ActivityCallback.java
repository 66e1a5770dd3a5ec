package unnamed;

import android.app.Activity;

/**
 * Something to be done with an activity once one is at hand.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
