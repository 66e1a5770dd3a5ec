package com.lorlebex.antivirus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirus.notification.activity.NotificationOkActivity;
import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.NotificationStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {

    private static <T extends android.app.Activity> ActivityController<T> next(Class<T> expected) {
        Intent intent = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The system hands a post of packageName to the listener; true when it is still in the shade afterwards. */
    private static boolean post(JunkOkGood listener, String packageName, int id, String title, boolean ongoing) {
        Notification notification = new Notification.Builder(Device.app(), "notification")
                .setSmallIcon(R.drawable.ico_notification).setContentTitle(title).setContentText(title + "!")
                .setOngoing(ongoing).build();
        String key = shadowOf(listener).addActiveNotification(packageName, id, notification);
        for (StatusBarNotification posted : listener.getActiveNotifications()) {
            if (posted.getKey().equals(key)) {
                listener.onNotificationPosted(posted);
            }
        }
        for (StatusBarNotification left : listener.getActiveNotifications()) {
            if (left.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Tools tab → Notification Cleaner card → guide; the user gives the listener access in Settings and comes back to the list. */
    private static ActivityController<NotificationListActivity> openWithAccessGiven() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        main.findViewById(R.id.ll_tools_notification).performClick();
        ActivityController<NotificationGuideActivity> guide = next(NotificationGuideActivity.class);

        Device.tap(guide.get().findViewById(R.id.btn_clean_now));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(Device.app()).getNextStartedActivity().getAction());
        // The user gives the listener access and comes back.
        Settings.Secure.putString(Device.app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(Device.app(), JunkOkGood.class).flattenToString());
        guide.pause().resume();
        return next(NotificationListActivity.class);
    }

    @Test
    public void accessGivenOtherAppsPostsAreHeldListedAndCleanedTheOngoingOwnAndFilteredOnesLeftAlone() throws Exception {
        Device.launchable("com.example.chat", "Chat");
        Device.launchable("com.example.news", "News");
        Device.launchable("com.example.bank", "Bank");
        ActivityController<NotificationListActivity> list = openWithAccessGiven();

        // Settings: the Bank app's notifications are left alone.
        list.get().findViewById(R.id.iv_setting).performClick();
        NotificationSettingsActivity settings = next(NotificationSettingsActivity.class).get();
        Device.await(() -> settings.recyclerView.getVisibility() == View.VISIBLE);
        List<String> shown = Device.texts(settings.recyclerView, R.id.tv_name);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Chat", "News", "Bank")));
        View bank = settings.recyclerView.getChildAt(shown.indexOf("Bank"));
        ((SwitchCompat) bank.findViewById(R.id.app_switch)).performClick();

        JunkOkGood listener = Robolectric.buildService(JunkOkGood.class).create().get();
        assertEquals(false, post(listener, "com.example.chat", 1, "Lunch at noon", false));
        assertEquals(false, post(listener, "com.example.news", 2, "Morning headlines", false));
        assertEquals(true, post(listener, "com.example.chat", 3, "Call in progress", true));
        assertEquals(true, post(listener, Device.app().getPackageName(), 4, "Own", false));
        assertEquals(true, post(listener, "com.example.bank", 5, "Payment received", false));
        Notification summary = shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(200);
        View shade = summary.contentView.apply(Device.app(), new FrameLayout(Device.app()));
        assertEquals(" 2", ((TextView) shade.findViewById(R.id.notification_nums)).getText().toString());

        list.pause().resume();
        List<String> titles = Device.texts(list.get().recyclerView, R.id.tv_title);
        assertEquals(2, titles.size());
        assertTrue(titles.toString(), titles.contains("Lunch at noon") && titles.contains("Morning headlines"));

        Device.tap(list.get().findViewById(R.id.btn_clean_all));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, NotificationStore.loadAll().size());
        assertEquals(0, list.get().recyclerView.getAdapter().getItemCount());
        Intent ok = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(NotificationOkActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(2, ok.getIntExtra("cleanNum", 0));
        NotificationOkActivity done = Robolectric.buildActivity(NotificationOkActivity.class, ok).setup().get();
        assertTrue(done.releaseText.getText().toString().startsWith("2 "));
    }

    @Test
    public void aRepostIsHeldOnceAndWithTheSwitchOffPostsStayAndTheListSendsBackToTheGuide() {
        ActivityController<NotificationListActivity> list = openWithAccessGiven();
        JunkOkGood listener = Robolectric.buildService(JunkOkGood.class).create().get();
        assertEquals(false, post(listener, "com.example.chat", 1, "Lunch at noon", false));
        assertEquals(false, post(listener, "com.example.chat", 1, "Lunch at noon", false));
        assertEquals(1, NotificationStore.loadAll().size());

        list.get().findViewById(R.id.iv_setting).performClick();
        NotificationSettingsActivity settings = next(NotificationSettingsActivity.class).get();
        settings.cleanerSwitch.performClick();
        assertEquals(true, post(listener, "com.example.news", 2, "Morning headlines", false));
        assertEquals(1, NotificationStore.loadAll().size());

        list.pause().resume();
        assertEquals(NotificationGuideActivity.class.getName(),
                shadowOf(Device.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
