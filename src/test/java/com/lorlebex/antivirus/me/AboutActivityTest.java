package com.lorlebex.antivirus.me;

import static org.junit.Assert.assertEquals;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void theAboutRowShowsTheInstalledVersion() throws Exception {
        String installed = Device.app().getPackageManager().getPackageInfo(Device.app().getPackageName(), 0).versionName;
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_me));
        Device.tap(main.findViewById(R.id.ll_me_about));
        AboutActivity about = Device.follow(main, AboutActivity.class);
        assertEquals("Version " + installed, about.versionText.getText().toString());
    }
}
