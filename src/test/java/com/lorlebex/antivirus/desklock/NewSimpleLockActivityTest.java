package com.lorlebex.antivirus.desklock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.config.zzao;
import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.service.ControlService;
import com.lorlebex.antivirusfree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import unnamed.AppPreferences;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class NewSimpleLockActivityTest {

    private ControlService service;

    /**
     * The app installed seven hours ago, its remote config turning the lock on (version 16), and the
     * service that MainActivity starts, created with the phone on its charger.
     */
    @Before
    public void setUp() {
        Device.battery(50, 300, BatteryManager.BATTERY_PLUGGED_AC);
        RemoteConfig.getInstance().activeConfig = new zzao(Collections.singletonMap("configns:firebase",
                Collections.singletonMap("version", "16".getBytes(StandardCharsets.UTF_8))), 1L, null);
        ControlService.instance = null;
        Device.start();
        AppPreferences.getInstance().editor.putLong("installation_time",
                System.currentTimeMillis() - 7 * 60 * 60 * 1000L).commit();
        service = Device.service(ControlService.class);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        Device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper();
        service.onDestroy();
        ControlService.instance = null;
        RemoteConfig.getInstance().activeConfig = null;
    }

    private static Intent screenOff() {
        Device.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    @Test
    public void theScreenGoingOffShowsTheLockWithTheChargeLine() {
        Intent started = screenOff();
        assertEquals(NewSimpleLockActivity.class.getName(), started.getComponent().getClassName());
        NewSimpleLockActivity lock = Robolectric.buildActivity(NewSimpleLockActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, lock.chargeTimeText.getVisibility());
        // on AC 50 % take 3967350 ms, so the 50 % left at level 50 take 3967 s: 1 hour 6 minutes
        assertEquals(lock.getString(R.string.battery_full_time_start_text)
                + " " + lock.getResources().getQuantityString(R.plurals.battery_full_time_hour, 1, 1)
                + " " + lock.getResources().getQuantityString(R.plurals.battery_full_time_minute, 6, 6),
                lock.chargeTimeText.getText().toString());
    }

    @Test
    public void aRingingCallOrTheLocksOwnSwitchKeepsItAway() {
        Device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertNull("no lock over a ringing call", screenOff());

        Device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        NewSimpleLockActivity lock = Robolectric.buildActivity(NewSimpleLockActivity.class, screenOff()).setup().get();
        SwitchCompat lockSwitch = lock.findViewById(R.id.lock_switch);
        Device.tap(lockSwitch);
        assertTrue(lock.isFinishing());
        assertNull("the lock is off", screenOff());
    }
}
