package com.lorlebex.antivirus.cooler.activity;

import unnamed.BaseActivity;

/**
 * Entry of the CPU cooler, opened from the toggle bar and the CPU temperature notification.
 */
public class CoolerTransferActivity extends BaseActivity {
}
