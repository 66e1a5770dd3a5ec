package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;
import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The Bluetooth toggle of the battery screens: switches the adapter off when it is on and on
 * when it is off, and shows the new state.
 */
public class BluetoothClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BluetoothClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView icon = null;
        if (activity instanceof BatteryResultActivity) {
            icon = ((BatteryResultActivity) activity).bluetoothIcon;
        } else if (activity instanceof BatteryResultOkActivity) {
            icon = ((BatteryResultOkActivity) activity).bluetoothIcon;
        }
        boolean on;
        try {
            if (CommonUtils.isBluetoothEnabled()) {
                on = !CommonUtils.disableBluetooth();
            } else {
                on = CommonUtils.enableBluetooth();
            }
        } catch (SecurityException e) {
            ErrorLogger.logError(e);
            on = CommonUtils.isBluetoothEnabled();
        }
        if (icon != null) {
            icon.setImageResource(on ? R.drawable.bluetooth_on : R.drawable.bluetooth_off);
        }
    }
}
