package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * A card of a main tab: logs its event and opens its screen, once per tap.
 */
public class LaunchClickListener implements View.OnClickListener {
    public final BaseFragment host;
    public final Intent intent;
    public final String event;

    public LaunchClickListener(BaseFragment host, Intent intent, String event) {
        this.host = host;
        this.intent = intent;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent(event);
        host.startActivity(intent, null);
    }
}
