package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusInstallActivity;

/**
 * "Uninstall" on the install-scan alert: remembers the package and the time (AppRemovedReceiver
 * shows the success screen when it goes within a minute), asks the system to uninstall it and
 * closes the alert.
 */
public class UninstallClickListener implements View.OnClickListener {
    public final AntiVirusInstallActivity activity;

    public UninstallClickListener(AntiVirusInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.scanResult == null || CommonUtils.isRepeatedClick(v.getId())) {
            return;
        }
        String packageName = activity.scanResult.packageName;
        AppPreferences.getInstance().editor
                .putString("install_is_virus_packagename", packageName)
                .putLong("install_is_virus_packagename_time", System.currentTimeMillis())
                .commit();
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
