package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.IgnoreListActivity;
import com.lorlebex.antivirus.me.MainSettingActivity;

/**
 * The settings row of the boost ignore list: opens IgnoreListActivity.
 */
public class IgnoreClickListener implements View.OnClickListener {
    public final MainSettingActivity activity;

    public IgnoreClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isRepeatedClick(v.getId())) {
            activity.startActivity(new Intent(activity, IgnoreListActivity.class));
        }
    }
}
