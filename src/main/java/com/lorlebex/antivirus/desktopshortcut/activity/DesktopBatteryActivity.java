package com.lorlebex.antivirus.desktopshortcut.activity;

import unnamed.BaseActivity;

/**
 * Battery saver opened from its home-screen shortcut (CommonUtils.addShortcut type 3).
 */
public class DesktopBatteryActivity extends BaseActivity {
}
