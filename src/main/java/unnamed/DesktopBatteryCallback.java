/*
 * Consumer that turns each emitted count into an extended-battery-time message on the desktop
 * battery screen, with the minute figure highlighted inside the localized text.
 */
package unnamed;

import android.text.SpannableString;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirusfree.R;

import io.reactivex.functions.Consumer;

public class DesktopBatteryCallback implements Consumer {

    public final DesktopBatteryActivity activity;

    public DesktopBatteryCallback(DesktopBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        long duration = (long) value;

        // Rounds up. For example, 3 steps at 2.5 minutes per step gives ceil(7.5) = 8.
        int extendTime = (int) Math.ceil((double) duration * activity.minutesPerStep);

        String text = activity.getResources().getString(R.string.battery_extended, FileHelper.join(extendTime, " "));
        SpannableString sp = CommonUtils.highlightText(text, extendTime + " ", 17, R.color.text_grey);
        activity.extendedTextView.setText(sp);
    }
}
