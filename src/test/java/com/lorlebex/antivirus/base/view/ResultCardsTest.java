package com.lorlebex.antivirus.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;
import com.lorlebex.antivirus.boost.activity.BTActivity;
import com.lorlebex.antivirus.boost.activity.BoostResultOkActivity;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirus.deviceinfo.DeviceInfoActivity3;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.junk.activity.JunkResultOkActivity;
import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ResultCardsTest {

    @Test
    public void eachCardOfTheResultPageOpensItsScreen() throws Exception {
        Device.battery(60, 300, 0);
        Device.storage();
        // the memory boost's page: nothing to stop on this phone
        assertOpens(boostPage(), R.id.ll_boost, DeviceInfoActivity3.class);
        assertOpens(boostPage(), R.id.ll_to_junk, JTActivity.class);
        assertOpens(boostPage(), R.id.ll_to_antivirus, AntiVirusScanActivity.class);
        assertOpens(boostPage(), R.id.ll_to_cooler, CoolerTransferActivity.class);
        assertOpens(boostPage(), R.id.ll_goto_shortcut, DesktopSettingActivity.class);
        Intent battery = assertOpens(boostPage(), R.id.ll_to_battery, DesktopBatteryActivity.class);
        assertTrue(battery.getBooleanExtra(DesktopBatteryActivity.EXTRA_IN_APP, false));
        assertOpens(boostPage(), R.id.ll_notification, NotificationGuideActivity.class);
        // the junk clean's page: no junk on this phone
        assertOpens(junkPage(), R.id.ll_to_boost, BTActivity.class);
        Intent bigFiles = assertOpens(junkPage(), R.id.ll_bigfile, BigFilesPickActivity.class);
        assertTrue(bigFiles.getBooleanExtra("formmain", false));
        // the rating card: this app's page in the store app, then the card is gone for good
        Activity page = boostPage();
        View rating = page.findViewById(R.id.layout_app_feedback);
        assertTrue(rating.isShown());
        Device.tap(rating.findViewById(R.id.action_rate));
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + page.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(View.GONE, rating.getVisibility());
        assertTrue(AppPreferences.getInstance().sharedPreferences.getBoolean("rate_is_open", false));
        assertFalse(boostPage().findViewById(R.id.layout_app_feedback).isShown());
    }

    private static Activity boostPage() {
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.ll_home_boost));
        return shown(Device.follow(Device.follow(home, BTActivity.class), BoostResultOkActivity.class));
    }

    private static Activity junkPage() throws InterruptedException {
        MainActivity home = Device.start();
        Device.tap(home.findViewById(R.id.ll_home_junk));
        JunkScanSDKActivity scan = Device.follow(Device.follow(home, JTActivity.class), JunkScanSDKActivity.class);
        Device.await(scan::isFinishing);
        return shown(Device.follow(scan, JunkResultOkActivity.class));
    }

    /** The page once its check mark has played and the cards have come in. */
    private static Activity shown(Activity page) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return page;
    }

    private static Intent assertOpens(Activity page, int card, Class<? extends Activity> screen) {
        View view = page.findViewById(card);
        assertTrue(view.isShown());
        Device.tap(view);
        Intent started = shadowOf(page).peekNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Device.follow(page, screen);
        assertTrue(page.isFinishing());
        // what that screen went on to open is not this test's business
        shadowOf(Device.app()).clearNextStartedActivities();
        return started;
    }
}
