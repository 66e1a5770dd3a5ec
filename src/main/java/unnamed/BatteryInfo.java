/*
 * Takes a one-time snapshot of battery state from the sticky battery-changed broadcast: charge
 * percentage, voltage, temperature, technology string and a health label. The constructor does all
 * the work and fills public fields that callers read directly. It needs a context to read the
 * broadcast and MyApplication.instance for the localized label strings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

public class BatteryInfo {

    /**
     * Percentage from 0 to 100, or -1 when the broadcast has no usable level or scale.
     */
    public int batteryLevel;
    public int voltage;
    public float temperature;
    public String technology;
    public String health;

    /**
     * Values are read once, here, and do not change afterwards. Calling registerReceiver with a
     * null receiver returns the last sticky battery-changed intent without registering anything.
     */
    public BatteryInfo(Context context) {

        // Localized labels are loaded up front. The cold and unspecified-failure cases use fixed
        // English text instead.
        String deadStr = MyApplication.instance.getResources().getString(R.string.device_info_dead);
        String goodStr = MyApplication.instance.getResources().getString(R.string.device_info_battery_good);
        String unknownStr = MyApplication.instance.getResources().getString(R.string.device_info_unknow);
        String overheat = MyApplication.instance.getResources().getString(R.string.device_info_over_heat);
        String voltage = MyApplication.instance.getResources().getString(R.string.device_info_over_voltage);

        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int rawLevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int level = -1;
        // A percentage needs a non-negative level and a positive scale; otherwise it stays -1. For
        // example, level 3 on scale 5 gives 300 / 5 = 60, with integer division rounding down.
        if (rawLevel >= 0 && scale > 0) {
            level = (rawLevel * 100) / scale;
        }
        batteryLevel = level;

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = intent.getIntExtra("plugged", 0);

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int health = intent.getIntExtra("health", 0);
        String healthStr = unknownStr;
        // Any health code not listed here, including 0 when the extra is missing, gets the unknown
        // label.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthStr = "cold";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthStr = deadStr;
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthStr = goodStr;
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthStr = overheat;
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthStr = voltage;
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthStr = "Unspecified failure";
                break;
            default:
                healthStr = unknownStr;
        }
        this.health = healthStr;

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The extra is in tenths of a degree Celsius, so 285 becomes 28.5. A missing extra gives
        // 0.
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        this.temperature = (float) (temp / 10.0);

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Stored as reported, in millivolts, and 0 when the extra is absent.
        this.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

        intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }
}
