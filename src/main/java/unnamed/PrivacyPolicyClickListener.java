/*
 * Opens the privacy policy page from the main activity when clicked. Clicks that
 * CommonUtils.isRepeatedClick reports for the same view id are ignored.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isRepeatedClick(view.getId())) {
            return;
        }
        CommonUtils.openUrl(this.activity, "https://www.vendor.example/privacy.html");
    }
}
