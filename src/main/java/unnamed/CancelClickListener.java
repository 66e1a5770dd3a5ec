package unnamed;

import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusInstallActivity;

/**
 * "Keep" on the install-scan alert: closes it without a transition.
 */
public class CancelClickListener implements View.OnClickListener {
    public final AntiVirusInstallActivity activity;

    public CancelClickListener(AntiVirusInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
