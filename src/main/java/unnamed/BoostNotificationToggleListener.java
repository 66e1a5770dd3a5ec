package unnamed;

import android.widget.CompoundButton;

import com.lorlebex.antivirus.me.MainSettingActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The settings switch of the memory boost reminder: stores push_boost_notify_open and enables
 * (dark text) or greys out and disables the threshold row, as MainSettingActivity sets it up.
 */
public class BoostNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainSettingActivity activity;

    public BoostNotificationToggleListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().editor.putBoolean("push_boost_notify_open", isChecked).commit();
        if (isChecked) {
            activity.overText.setTextColor(activity.getResources().getColor(R.color.c_117));
            activity.memoryText.setTextColor(activity.getResources().getColor(R.color.c_44));
        } else {
            activity.overText.setTextColor(activity.getResources().getColor(R.color.c_214));
            activity.memoryText.setTextColor(activity.getResources().getColor(R.color.c_214));
        }
        activity.memoryUseLayout.setEnabled(isChecked);
    }
}
