package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;

/**
 * Posted 3 s after AntiVirusResultActivity opens: shows its interstitial ad if one loaded.
 */
public class AdShowRunnable implements Runnable {
    public final AntiVirusResultActivity activity;

    public AdShowRunnable(AntiVirusResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.adHelper != null) {
            activity.adHelper.show();
        }
    }
}
