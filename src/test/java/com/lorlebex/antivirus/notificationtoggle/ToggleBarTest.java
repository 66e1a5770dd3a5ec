package com.lorlebex.antivirus.notificationtoggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.boost.activity.BTActivity;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.NotificationToggleActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.TorchActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToggleBarTest {

    /** Tools tab → the toggle bar card. */
    private static NotificationToggleActivity openToggleScreen() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        main.findViewById(R.id.ll_tools_toggle).performClick();
        return Device.follow(main, NotificationToggleActivity.class);
    }

    private static Notification posted(int id) {
        return shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(id);
    }

    /** The bar as the notification shade shows it. */
    private static View shown(int id) {
        return posted(id).contentView.apply(Device.app(), new FrameLayout(Device.app()));
    }

    /** A tap on a button of the bar; returns the screen the tap started, if any. */
    private static Intent press(int id, int button) {
        View bar = shown(id);
        assertEquals(View.VISIBLE, bar.findViewById(button).getVisibility());
        bar.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void theBarsButtonsReachTheirScreensOrTheReceiverAndWifiAndBluetoothFlip() {
        WifiManager wifi = (WifiManager) Device.app().getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        NotificationToggleActivity toggles = openToggleScreen();
        for (int choice : new int[]{R.id.tv_wifi, R.id.tv_bluetooth, R.id.tv_clock, R.id.tv_data}) {
            toggles.findViewById(choice).performClick();
        }
        shadowOf(Device.app()).clearNextStartedActivities(); // what the app opened on the way here

        assertEquals(BTActivity.class.getName(), screen(press(3154, R.id.ll_boost)));
        assertEquals(JTActivity.class.getName(), screen(press(3154, R.id.ll_clean)));
        assertEquals(TorchActivity.class.getName(), screen(press(3154, R.id.ll_torch)));
        assertEquals(CoolerTransferActivity.class.getName(), screen(press(3154, R.id.ll_cooler)));
        assertEquals(NotificationToggleActivity.class.getName(), screen(press(3154, R.id.ll_toggle)));

        assertNull(press(3155, R.id.ll_wifi));
        assertTrue(wifi.isWifiEnabled());
        ImageView wifiIcon = shown(3155).findViewById(R.id.iv_wifi);
        assertEquals(R.drawable.wifi_on, shadowOf(wifiIcon.getDrawable()).getCreatedFromResId());
        assertNull(press(3155, R.id.ll_wifi));
        assertFalse(wifi.isWifiEnabled());

        assertNull(press(3155, R.id.ll_bluetooth));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, screen(press(3155, R.id.ll_clock)));
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, screen(press(3155, R.id.ll_mobile_data)));
    }

    @Test
    public void theToggleScreensChoicesPostAndCancelTheExtraBar() {
        NotificationToggleActivity toggles = openToggleScreen();
        assertNotNull("the main bar is on by default", posted(3154));
        assertNull(posted(3155));

        toggles.findViewById(R.id.tv_wifi).performClick();
        toggles.findViewById(R.id.tv_clock).performClick();
        assertTrue(toggles.findViewById(R.id.tv_wifi).isSelected());
        View bar = shown(3155);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_wifi).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_clock).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ll_camera).getVisibility());

        toggles.findViewById(R.id.tv_wifi).performClick();
        assertEquals(View.GONE, shown(3155).findViewById(R.id.ll_wifi).getVisibility());
        toggles.findViewById(R.id.tv_clock).performClick();
        assertNull("no choice left, no extra bar", posted(3155));

        toggles.findViewById(R.id.tv_data).performClick();
        assertNotNull(posted(3155));
        ((android.widget.CompoundButton) toggles.findViewById(R.id.shortcut_switch)).setChecked(false);
        assertNull(posted(3154));
        assertNull(posted(3155));
    }

    @Test
    public void theToggleScreenRefusesASixthChoiceAndACalendarWithoutACalendarApp() {
        NotificationToggleActivity toggles = openToggleScreen();
        toggles.findViewById(R.id.tv_calendar).performClick();
        assertFalse(toggles.findViewById(R.id.tv_calendar).isSelected());
        assertNotNull(ShadowToast.getLatestToast());

        for (int choice : new int[]{R.id.tv_wifi, R.id.tv_data, R.id.tv_clock, R.id.tv_apps, R.id.tv_file}) {
            toggles.findViewById(choice).performClick();
        }
        ShadowToast.reset();
        toggles.findViewById(R.id.tv_browser).performClick();
        assertFalse(toggles.findViewById(R.id.tv_browser).isSelected());
        assertNotNull(ShadowToast.getLatestToast());
        View bar = shown(3155);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_file).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ll_browser).getVisibility());
    }

    @Test
    public void theTorchAsksForTheCameraAndLightsOnceItIsGiven() {
        shadowOf(Device.app()).denyPermissions(Manifest.permission.CAMERA);
        openToggleScreen();
        TorchActivity.torchEnabled = false;
        TorchActivity torch = Robolectric.buildActivity(TorchActivity.class, press(3154, R.id.ll_torch)).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(torch).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertFalse(TorchActivity.torchEnabled);

        shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
        torch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(TorchActivity.torchEnabled);
        assertTrue(torch.isFinishing());
    }
}
