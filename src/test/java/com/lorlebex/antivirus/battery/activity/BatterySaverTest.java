package com.lorlebex.antivirus.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.service.ControlService;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    @Test
    public void theHomeCardSavesBatteryThenItsResultTogglesTheScreenTimeout() throws Exception {
        // 80 % charge, Wi-Fi on and the ringer on (the device's defaults), brightness 128 of 255:
        // 24 h x 0.8 - 2 x 80 min - (50 - 20) x 1 min = 962 min, a fortieth of it 24 min.
        Settings.System.putInt(Device.app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(Device.app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        MainActivity home = Device.start();
        // the app's background service, which the system keeps running, takes in the charge
        Robolectric.buildService(ControlService.class, new Intent(home, ControlService.class)).create();
        Device.battery(80, 300, 0);

        Device.tap(home.findViewById(R.id.ll_home_battery));
        DesktopBatteryActivity saver = Device.follow(home, DesktopBatteryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(saver.isFinishing());
        BatteryResultActivity result = Device.follow(saver, BatteryResultActivity.class);
        assertEquals(24 * 60000L, result.getIntent().getLongExtra("extendTime", 0));
        assertTrue(result.timeText.getText().toString().contains("24"));

        // The screen-timeout toggle: no write access yet, so the system's page opens; once the
        // user allows it there, the toggle moves the timeout one step up.
        writeSettings(AppOpsManager.MODE_ERRORED);
        Device.tap(result.batteryMoreView.findViewById(R.id.fl_timeout));
        Intent request = shadowOf(result).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertEquals(30000, Settings.System.getInt(result.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(result).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(60000, Settings.System.getInt(result.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals("1m", result.timeoutText.getText().toString());

        // Within ten minutes the card shows that the battery was just optimized.
        MainActivity back = Device.start();
        Device.tap(back.findViewById(R.id.ll_home_battery));
        DesktopBatteryActivity again = Device.follow(back, DesktopBatteryActivity.class);
        BatteryResultOkActivity ok = Device.follow(again, BatteryResultOkActivity.class);
        assertTrue(ok.getIntent().getBooleanExtra("noList", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ok.getString(R.string.no_list_optimize), ok.releaseText.getText().toString());
        Device.assertAbove(ok.releaseText, ok.resultView);
    }

    private static void writeSettings(int mode) {
        shadowOf(Device.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), Device.app().getPackageName(), mode);
    }
}
