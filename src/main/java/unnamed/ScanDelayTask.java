package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;

/**
 * Posted 3 s after AntiVirusListActivity opens: shows its interstitial ad if one loaded.
 */
public class ScanDelayTask implements Runnable {
    public final AntiVirusListActivity activity;

    public ScanDelayTask(AntiVirusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.adLoader != null) {
            activity.adLoader.show();
        }
    }
}
