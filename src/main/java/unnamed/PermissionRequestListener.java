package unnamed;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

/**
 * The "yes" button of the Wi-Fi screen's location dialog: asks for fine location with request code
 * 1, which WiFiScanActivity.onRequestPermissionsResult answers by starting the scan or closing.
 */
public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final WiFiScanActivity activity;

    public PermissionRequestListener(WiFiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }
}
