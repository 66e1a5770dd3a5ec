package com.lorlebex.antivirus.desklock;

import unnamed.BaseActivity;

/**
 * The lock screen ControlService shows when the screen goes off.
 */
public class NewSimpleLockActivity extends BaseActivity {
}
