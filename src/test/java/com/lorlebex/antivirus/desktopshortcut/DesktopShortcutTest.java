package com.lorlebex.antivirus.desktopshortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.appmanager.ATppManagerActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DesktopShortcutTest {

    private static int shownIcon(Activity screen, int icon) {
        return shadowOf(((ImageView) screen.findViewById(icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachRowPinsItsShortcutShowsTheTickAndEachShortcutOpensItsScreen() throws Exception {
        Device.storage();
        Device.battery(60, 300, 0);
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        main.findViewById(R.id.ll_tools_shortcut).performClick();
        DesktopSettingActivity settings = Device.follow(main, DesktopSettingActivity.class);

        int[][] rows = {{R.id.ll_shortcut_boost, R.id.iv_boost}, {R.id.ll_shortcut_cooler, R.id.iv_cooler},
                {R.id.ll_shortcut_battery, R.id.iv_battery}, {R.id.ll_shortcut_junk, R.id.iv_junk},
                {R.id.ll_shortcut_app, R.id.iv_app}};
        ShortcutManager launcher = Device.app().getSystemService(ShortcutManager.class);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(R.drawable.shortcut_item_cross, shownIcon(settings, rows[i][1]));
            Device.tap(settings.findViewById(rows[i][0]));
            assertEquals(i + 1, launcher.getPinnedShortcuts().size());
            assertEquals(R.drawable.shortcut_item_tick, shownIcon(settings, rows[i][1]));
            assertFalse("a pinned row takes no more taps", settings.findViewById(rows[i][0]).hasOnClickListeners());
        }
        DesktopSettingActivity again = Robolectric.buildActivity(DesktopSettingActivity.class).setup().get();
        for (int[] row : rows) {
            assertEquals(R.drawable.shortcut_item_tick, shownIcon(again, row[1]));
        }

        Map<String, Intent> shortcuts = new HashMap<>();
        for (ShortcutInfo shortcut : launcher.getPinnedShortcuts()) {
            shortcuts.put(shortcut.getIntent().getComponent().getClassName(), shortcut.getIntent());
        }
        Class<?>[] screens = {DesktopBoostActivity.class, DesktopCoolerActivity.class, DesktopBatteryActivity.class,
                ATppManagerActivity.class};
        for (Class<?> screen : screens) {
            Intent intent = shortcuts.get(screen.getName());
            @SuppressWarnings("unchecked")
            Activity opened = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            ViewGroup content = opened.findViewById(android.R.id.content);
            assertTrue(screen.getSimpleName() + " shows its screen", content.getChildCount() > 0);
        }
        shadowOf(Device.app()).clearNextStartedActivities(); // what those screens went on to
        Robolectric.buildActivity(JTActivity.class, shortcuts.get(JTActivity.class.getName())).setup();
        assertEquals(JunkScanSDKActivity.class.getName(),
                shadowOf(Device.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
