package com.lorlebex.antivirus.appmanager;

/**
 * App manager opened from its home-screen shortcut (CommonUtils.addShortcut type 5): the same
 * screen as AppManagerActivity.
 */
public class ATppManagerActivity extends AppManagerActivity {
}
