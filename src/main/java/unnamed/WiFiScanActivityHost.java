package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.boost.activity.BTActivity;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The home tab: junk, boost, antivirus, cooler, battery and Wi-Fi cards.
 */
public class WiFiScanActivityHost extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        root.findViewById(R.id.ll_home_junk).setOnClickListener(open(JTActivity.class, "home_to_junk"));
        root.findViewById(R.id.ll_home_boost).setOnClickListener(open(BTActivity.class, "home_to_boost"));
        root.findViewById(R.id.ll_home_antivirus).setOnClickListener(open(AntiVirusScanActivity.class, "home_to_antivirus"));
        root.findViewById(R.id.ll_home_cooler).setOnClickListener(open(CoolerTransferActivity.class, "home_to_cooler"));
        root.findViewById(R.id.ll_home_battery).setOnClickListener(new LaunchClickListener(this, new Intent(getContext(),
                DesktopBatteryActivity.class).putExtra(DesktopBatteryActivity.EXTRA_IN_APP, true), "home_to_battery"));
        root.findViewById(R.id.ll_home_wifi).setOnClickListener(new WiFiScanClickListener(this));
        return root;
    }

    private LaunchClickListener open(Class<?> target, String event) {
        return new LaunchClickListener(this, new Intent(getContext(), target), event);
    }
}
