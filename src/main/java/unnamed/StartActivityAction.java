/*
 * Action that, when launched, asks the host to start the stored intent for a result with the
 * stored request code.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityAction extends ActionBase {
    public final ActivityHost activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityAction(
            Intent intent, ActivityHost host, int requestCode) {
        super();
        this.intent = intent;
        this.activity = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        Intent actionIntent = this.intent;
        // A null intent makes launch do nothing.
        if (actionIntent != null) {
            this.activity.startActivityForResult(actionIntent, this.requestCode);
        }
    }
}
