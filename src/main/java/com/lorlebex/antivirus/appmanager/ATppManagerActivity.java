package com.lorlebex.antivirus.appmanager;

import unnamed.BaseActivity;

/**
 * App manager opened from its home-screen shortcut (CommonUtils.addShortcut type 5).
 */
public class ATppManagerActivity extends BaseActivity {
}
