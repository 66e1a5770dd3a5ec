/*
 * Runnable that ends a scan by choosing the next screen from the scan counts and the network
 * state. When the clip count, the history count and the shared threat list are all zero, it opens
 * the result screen if a network is available and otherwise the list screen marked noNet. Any
 * nonzero count leads to the list screen, with noNet taken from the same network check. Every path
 * passes both counts and finishes the scan activity.
 */
package unnamed;

import android.content.Intent;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

public class ScanFinishNavigator implements Runnable {

    public final AntiVirusScanActivity activity;

    public ScanFinishNavigator(AntiVirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.clipCount == 0 && activity.historyCount == 0 && AntiVirusScanActivity.threats.size() == 0) {
            if (NetworkUtils.isNetworkAvailable()) {
                Intent transferIntent = new Intent(activity, AntiVirusResultActivity.class);
                transferIntent.putExtra("clipNumber", activity.clipCount);
                // The extra key is spelled historyNuber, and any screen that reads it must use the
                // same spelling.
                transferIntent.putExtra("historyNuber", activity.historyCount);
                // Zero matches the empty threat list checked above.
                transferIntent.putExtra("appInfosProblemSize", 0);
                activity.startActivity(transferIntent);
                activity.finish();
            } else {
                Intent transferIntent = new Intent(activity, AntiVirusListActivity.class);
                transferIntent.putExtra("clipNumber", activity.clipCount);
                transferIntent.putExtra("historyNuber", activity.historyCount);
                transferIntent.putExtra("noNet", true);
                activity.startActivity(transferIntent);
                activity.finish();
            }
        } else {
            Intent transferIntent = new Intent(activity, AntiVirusListActivity.class);
            transferIntent.putExtra("clipNumber", activity.clipCount);
            transferIntent.putExtra("historyNuber", activity.historyCount);
            if (NetworkUtils.isNetworkAvailable()) {
                transferIntent.putExtra("noNet", false);
            } else {
                transferIntent.putExtra("noNet", true);
            }
            activity.startActivity(transferIntent);
            activity.finish();
        }
    }
}
