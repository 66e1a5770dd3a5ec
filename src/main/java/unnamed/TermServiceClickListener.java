package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.main.PrivacyAndServiceActivity;

/**
 * Opens the terms of service (page 1 of PrivacyAndServiceActivity).
 */
public class TermServiceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TermServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isRepeatedClick(view.getId())) {
            return;
        }
        Intent intent = new Intent(activity, PrivacyAndServiceActivity.class);
        intent.putExtra("gotoWebview", 1);
        activity.startActivity(intent);
    }
}
