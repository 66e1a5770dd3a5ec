package com.lorlebex.antivirus.boost.activity;

import unnamed.BaseActivity;

/**
 * Entry of the memory boost, opened from the toggle bar and the boost notification.
 */
public class BTActivity extends BaseActivity {
}
