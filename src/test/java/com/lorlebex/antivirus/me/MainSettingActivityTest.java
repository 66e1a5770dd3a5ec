package com.lorlebex.antivirus.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;
import com.lorlebex.antivirus.boost.activity.IgnoreListActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {

    private static MainSettingActivity openFromMe(MainActivity main) {
        Device.tap(main.findViewById(R.id.mr_me));
        Device.tap(main.findViewById(R.id.ll_me_setting));
        return Device.follow(main, MainSettingActivity.class);
    }

    private static boolean stored() {
        return AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch", true);
    }

    @Test
    public void theToggleBarSwitchStoresItsPreferenceAndTheBarFollows() {
        MainSettingActivity settings = openFromMe(Device.start());
        NotificationManager notifications = Device.app().getSystemService(NotificationManager.class);
        assertTrue(settings.notificationSwitch.isChecked());

        Device.tap(settings.notificationSwitch);
        assertFalse(stored());
        Device.tap(settings.notificationSwitch);
        assertTrue(stored());
        assertNotNull("the toggle bar is posted", shadowOf(notifications).getNotification(3154));

        Device.tap(settings.notificationSwitch);
        assertFalse(stored());
        assertNull("the toggle bar is gone", shadowOf(notifications).getNotification(3154));
        assertNull(shadowOf(notifications).getNotification(3155));
    }

    @Test
    public void theIgnoreListRowsOpenTheirLists() {
        MainSettingActivity settings = openFromMe(Device.start());
        Device.tap(settings.ignoreLayout);
        assertNotNull(Device.follow(settings, IgnoreListActivity.class));
        Device.tap(settings.antivirusIgnoreLayout);
        assertNotNull(Device.follow(settings, AntiVirusIgnoreListActivity.class));
    }
}
