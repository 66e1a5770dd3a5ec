/*
 * Opens the Wi-Fi scan screen on click. Repeated clicks on the same view id are ignored, and the
 * tool_to_appmanager event is logged before the host starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

public class WiFiScanClickListener implements View.OnClickListener {

    public final WiFiScanActivityHost host;

    public WiFiScanClickListener(WiFiScanActivityHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // check for duplicated click
        if (CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        CommonUtils.logFirebaseEvent("tool_to_appmanager");

        Intent wiFiScanIntent = new Intent(host.context, WiFiScanActivity.class);

        host.startActivity(wiFiScanIntent, null);
    }

}
