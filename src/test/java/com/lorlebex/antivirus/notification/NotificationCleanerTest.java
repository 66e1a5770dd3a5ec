package com.lorlebex.antivirus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirus.notification.activity.NotificationOkActivity;
import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CommonUtils;
import unnamed.NotificationStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {

    @Before
    public void freshProcess() {
        // The double-tap guard is process state; each test starts the app anew.
        CommonUtils.lastState = 0;
    }

    /** An app the launcher shows. */
    private static void installApp(String packageName, String label) {
        Device.install(packageName, label, null);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(Device.app().getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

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

    /** The list's rows as the screen lays them out. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void accessGivenOtherAppsPostsAreHeldListedAndCleanedTheOngoingOwnAndFilteredOnesLeftAlone() {
        installApp("com.example.chat", "Chat");
        installApp("com.example.news", "News");
        installApp("com.example.bank", "Bank");
        ActivityController<NotificationListActivity> list = openWithAccessGiven();

        // Settings: the Bank app's notifications are left alone.
        list.get().findViewById(R.id.iv_setting).performClick();
        NotificationSettingsActivity settings = next(NotificationSettingsActivity.class).get();
        long deadline = System.currentTimeMillis() + 5000;
        while (settings.recyclerView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
        }
        RecyclerView apps = laidOut(settings.recyclerView);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            shown.add(name);
            if (name.equals("Bank")) {
                ((SwitchCompat) row.findViewById(R.id.app_switch)).performClick();
            }
        }
        assertTrue(shown.toString(), shown.contains("Chat") && shown.contains("News") && shown.contains("Bank"));

        JunkOkGood listener = Robolectric.buildService(JunkOkGood.class).create().get();
        assertEquals(false, post(listener, "com.example.chat", 1, "Lunch at noon", false));
        assertEquals(false, post(listener, "com.example.news", 2, "Morning headlines", false));
        assertEquals(true, post(listener, "com.example.chat", 3, "Call in progress", true));
        assertEquals(true, post(listener, Device.app().getPackageName(), 4, "Own", false));
        assertEquals(true, post(listener, "com.example.bank", 5, "Payment received", false));

        list.pause().resume();
        List<String> titles = titles(list.get().recyclerView);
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
