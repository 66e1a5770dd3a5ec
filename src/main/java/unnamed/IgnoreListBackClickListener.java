package unnamed;

import android.view.View;

import com.lorlebex.antivirus.boost.activity.IgnoreListActivity;

/**
 * The back arrow of the boost whitelist screen.
 */
public class IgnoreListBackClickListener implements View.OnClickListener {
    public final IgnoreListActivity activity;

    public IgnoreListBackClickListener(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
