/*
 * Shows a settings screen with five desktop-shortcut rows (boost, cooler, battery, junk and app)
 * and marks each one by whether its shortcut already exists. onCreate inflates the layout and
 * tints the status bar. It then looks up each row's container and status icon, and calls
 * CommonUtils.hasShortcut with the row's number, 1 to 5 in that order. A row whose shortcut exists
 * gets the tick image and no click handler. Any other row gets the cross image and a click handler
 * built with this activity. The check runs only in onCreate, so the marks reflect the state when
 * the screen is created.
 */
package com.lorlebex.antivirus.desktopshortcut.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlebex.antivirusfree.R;

import unnamed.BaseActivity;
import unnamed.AppShortcutClick;
import unnamed.BatteryShortcutClick;
import unnamed.BoostShortcutClick;
import unnamed.CoolerShortcutClick;
import unnamed.JunkShortcutClick;
import unnamed.CommonUtils;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;

public class DesktopSettingActivity extends BaseActivity {
    public FrameLayout boostLayout;
    public FrameLayout coolerLayout;
    public FrameLayout batteryLayout;
    public FrameLayout junkLayout;
    public FrameLayout appLayout;

    public ImageView boostIcon;
    public ImageView coolerIcon;
    public ImageView batteryIcon;
    public ImageView junkIcon;
    public ImageView appIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop_shortcut_setting);

        int color = getResources().getColor(R.color.tab);
        // Any exception from tinting the status bar is swallowed, so a device that rejects the
        // call still opens the screen.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }

        // These lookups must follow setContentView, or findViewById has no hierarchy to search.
        // Every branch below then uses the containers and icons without null checks.
        boostLayout = (FrameLayout) findViewById(R.id.ll_shortcut_boost);
        coolerLayout = (FrameLayout) findViewById(R.id.ll_shortcut_cooler);
        batteryLayout = (FrameLayout) findViewById(R.id.ll_shortcut_battery);
        junkLayout = (FrameLayout) findViewById(R.id.ll_shortcut_junk);
        appLayout = (FrameLayout) findViewById(R.id.ll_shortcut_app);

        boostIcon = (ImageView) findViewById(R.id.iv_boost);
        coolerIcon = (ImageView) findViewById(R.id.iv_cooler);
        batteryIcon = (ImageView) findViewById(R.id.iv_battery);
        junkIcon = (ImageView) findViewById(R.id.iv_junk);
        appIcon = (ImageView) findViewById(R.id.iv_app);

        // Items that already have a shortcut show a tick and are not clickable
        if (CommonUtils.hasShortcut(this, 1)) {
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_tick, boostIcon);
        } else {
            // Only rows without a shortcut get a listener, so tapping a ticked row does nothing.
            // The same pattern repeats for numbers 2 to 5 below.
            boostLayout.setOnClickListener(new BoostShortcutClick(this));
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_cross, boostIcon);
        }

        if (CommonUtils.hasShortcut(this, 2)) {
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_tick, coolerIcon);
        } else {
            coolerLayout.setOnClickListener(new CoolerShortcutClick(this));
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_cross, coolerIcon);
        }

        if (CommonUtils.hasShortcut(this, 3)) {
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_tick, batteryIcon);
        } else {
            batteryLayout.setOnClickListener(new BatteryShortcutClick(this));
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_cross, batteryIcon);
        }

        if (CommonUtils.hasShortcut(this, 4)) {
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_tick, junkIcon);
        } else {
            junkLayout.setOnClickListener(new JunkShortcutClick(this));
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_cross, junkIcon);
        }

        if (CommonUtils.hasShortcut(this, 5)) {
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_tick, appIcon);
        } else {
            appLayout.setOnClickListener(new AppShortcutClick(this));
            StringUtils.loadShortcutIcon(this, R.drawable.shortcut_item_cross, appIcon);
        }
    }
}
