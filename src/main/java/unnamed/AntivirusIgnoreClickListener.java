package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;

/**
 * The antivirus ignore list row (settings, scan result): opens AntiVirusIgnoreListActivity.
 */
public class AntivirusIgnoreClickListener implements View.OnClickListener {
    public final Activity activity;

    public AntivirusIgnoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            activity.startActivity(new Intent(activity, AntiVirusIgnoreListActivity.class));
        }
    }
}
