package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusResultActivity;

/**
 * The ignore-list button of AntiVirusResultActivity: opens AntiVirusIgnoreListActivity.
 */
public class AntivirusResultIgnoreClickListener implements View.OnClickListener {
    public final AntiVirusResultActivity activity;

    public AntivirusResultIgnoreClickListener(AntiVirusResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            activity.startActivity(new Intent(activity, AntiVirusIgnoreListActivity.class));
        }
    }
}
