package com.lorlebex.antivirus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.boost.activity.BTForSNotify;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ControlServiceTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private ControlService service;

    /** The service that MainActivity starts, created as the system would, the phone cool and unplugged. */
    @Before
    public void setUp() {
        Device.battery(60, 300, 0);
        ControlService.instance = null;
        Device.start();
        service = Device.service(ControlService.class);
        ShadowLooper.idleMainLooper();
        shadowOf(Device.app()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        ControlService.instance = null;
    }

    private static Notification alert() {
        return shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(315412);
    }

    /** The user taps the alert: the activities it starts, the root of the new task first. */
    private static List<Intent> tap(Notification alert) throws Exception {
        alert.contentIntent.send();
        ShadowLooper.idleMainLooper();
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        return started;
    }

    @Test
    public void aHotBatteryPostsTheCoolerAlertWhoseTapOpensTheCooler() throws Exception {
        // The clock can't be moved on: the times the app keeps are set back instead. The last
        // battery check was 41 minutes ago, the last alert 13 hours ago.
        ControlService.lastCheckTime = System.currentTimeMillis() - 41 * 60 * 1000L;
        AppPreferences.getInstance().editor.putLong("last_time", System.currentTimeMillis() - 13 * HOUR).commit();

        Device.battery(60, 410, 0);
        Notification alert = alert();
        assertNotNull("a battery at 41.0 degrees posts the alert", alert);
        List<Intent> started = tap(alert);
        assertEquals(CoolerTransferActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }

    @Test
    public void fullMemoryAtScreenOnPostsTheRamAlertWhoseTapLeavesTheUserInTheApp() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1L << 20;
        shadowOf(Device.app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        AppPreferences.getInstance().editor.putLong("notification_boost_last_click_time",
                System.currentTimeMillis() - 25 * HOUR).commit();

        Device.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        Notification alert = alert();
        assertNotNull("1 MB free is over the 80% threshold", alert);

        List<Intent> started = tap(alert);
        assertEquals(2, started.size());
        assertEquals("the main screen is the task's root", MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        BTForSNotify boost = Robolectric.buildActivity(BTForSNotify.class, started.get(1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the boost trampoline closes over it", boost.isFinishing());
    }
}
