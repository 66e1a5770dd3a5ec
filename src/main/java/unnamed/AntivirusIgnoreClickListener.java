package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;
import com.lorlebex.antivirus.me.MainSettingActivity;

/**
 * The settings row of the antivirus ignore list: opens AntiVirusIgnoreListActivity.
 */
public class AntivirusIgnoreClickListener implements View.OnClickListener {
    public final MainSettingActivity activity;

    public AntivirusIgnoreClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            activity.startActivity(new Intent(activity, AntiVirusIgnoreListActivity.class));
        }
    }
}
