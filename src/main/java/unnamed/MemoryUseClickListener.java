package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorlebex.antivirus.me.MainSettingActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The memory threshold row of the settings: offers smart (75), 80%, 85% and 90%, stores the choice
 * as boost_notification_size (the RAM percent above which the boost reminder shows) and rewrites
 * the row's text the way MainSettingActivity shows it.
 */
public class MemoryUseClickListener implements View.OnClickListener {
    public static final int[] SIZES = {75, 80, 85, 90};

    public final MainSettingActivity activity;

    public MemoryUseClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String[] labels = {
                activity.getString(R.string.setting_memory_intelligence),
                activity.getString(R.string.setting_memory_80),
                activity.getString(R.string.setting_memory_85),
                activity.getString(R.string.setting_memory_90)};
        int current = AppPreferences.getInstance().sharedPreferences.getInt("boost_notification_size", 80);
        int checked = 0;
        for (int i = 0; i < SIZES.length; i++) {
            if (SIZES[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.setting_memory_use)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferences.getInstance().editor.putInt("boost_notification_size", SIZES[which]).commit();
                        activity.overText.setText(which == 0 ? labels[0]
                                : activity.getString(R.string.setting_memory_over, labels[which]));
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
