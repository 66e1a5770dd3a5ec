package unnamed;

import com.lorlebex.antivirus.wifi.WiFiScanActivity;

/**
 * Posted 4 s after the Wi-Fi scan starts: shows the screen's interstitial if the screen is still
 * open (an ad that never loaded shows nothing).
 */
public class AdShowTask implements Runnable {
    public final WiFiScanActivity activity;

    public AdShowTask(WiFiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.interstitialAd != null) {
            activity.interstitialAd.show();
        }
    }
}
