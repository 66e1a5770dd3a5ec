package com.lorlebex.antivirus.desktopshortcut.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Told by the launcher, through the callback of ShortcutManager.requestPinShortcut in
 * CommonUtils.addShortcut, that the user accepted a home-screen shortcut.
 */
public class ShortCutReceiver extends BroadcastReceiver {
    private static final String TAG = "ShortCutReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "shortcut pinned");
    }
}
