/*
 * Opens the notification toggle screen on click. Repeated clicks on the same view id are ignored,
 * and the tool_to_shortcut event is logged before launching.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.notificationtoggle.activity.NotificationToggleActivity;

public class NotificationToggleClickListener implements View.OnClickListener {
    public final ListenerHost host;

    public NotificationToggleClickListener(ListenerHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // check for duplicated click
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("tool_to_shortcut");

        Intent notificationToggleIntent = new Intent(host.context, NotificationToggleActivity.class);

        // Launched through the host with no options bundle.
        host.startActivity(notificationToggleIntent, null);
    }

}
