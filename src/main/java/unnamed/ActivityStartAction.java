/*
 * Holds an intent, a launching activity and a request code, and on launch starts that intent from
 * the activity for a result under that code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStartAction extends ActionBase {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    @Override
    public final void launch() {
        Intent intent = this.intent;
        // A null intent makes launch do nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    public ActivityStartAction(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
