package unnamed;

import android.app.Activity;

/**
 * A callback that ignores the activity it receives.
 */
public final class NoOpActivityListener implements ActivityCallback {
  /**
   * Has no effect; the activity passed in is never read.
   */
  @Override
  public void onActivity(Activity activity) {
  }
}
