/*
 * Opens the settings activity from the host fragment when the click is not reported as a repeat,
 * logging a "me_to_setting" analytics event first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.me.MainSettingActivity;

public class SettingsButtonClickListener implements View.OnClickListener {
    public final MeFragment host;

    public SettingsButtonClickListener(MeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // Repeat detection is keyed by the view id; when it reports a repeat, neither the event
        // nor the activity start happens.
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            CommonUtils.logFirebaseEvent("me_to_setting");
            Intent intent = new Intent(host.context, MainSettingActivity.class);
            host.startActivity(intent, null);
        }
    }
}
