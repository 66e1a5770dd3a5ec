package unnamed;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

/**
 * The Wi-Fi scan screen's callback: WifiScanClient's handler writes each check result into this
 * activity's rows and shows the result layout when the scan ends.
 */
public class ScanActivityCallback implements ScanCallback {
    public final WiFiScanActivity activity;

    public ScanActivityCallback(WiFiScanActivity activity) {
        this.activity = activity;
    }
}
