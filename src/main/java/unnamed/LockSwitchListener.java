/*
 * Saves the lock switch state to preferences and closes the lock activity on each checked change.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorlebex.antivirus.desklock.NewSimpleLockActivity;

public class LockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NewSimpleLockActivity activity;

    public LockSwitchListener(NewSimpleLockActivity newSimpleLockActivity) {
        this.activity = newSimpleLockActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // commit() writes synchronously, so the "setting_lock" value is stored before finish()
        // runs.
        AppPreferences.getInstance().editor.putBoolean("setting_lock", z).commit();
        activity.finish();
    }
}
