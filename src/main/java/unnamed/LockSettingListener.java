/*
 * Saves a switch's checked state under the "setting_lock" preference each time it changes; the
 * activity argument is not kept.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorlebex.antivirus.me.MainSettingActivity;

public class LockSettingListener implements CompoundButton.OnCheckedChangeListener {
    public LockSettingListener(MainSettingActivity mainSettingActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The editor comes from the AppPreferences singleton and each change is committed at once.
        AppPreferences.getInstance().editor.putBoolean("setting_lock", isChecked).commit();
    }
}
