package com.lorlebex.antivirus.notificationtoggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.Settings;

import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.ToggleNotifications;

/**
 * Handles the buttons of the extra toggle bar: Wi-Fi and Bluetooth switch over and update their
 * icon on the bar; clock and mobile data open the alarms and the mobile network settings.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        try {
            switch (action) {
                case "com.lorlebex.antivirus.notification_wifi":
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    boolean wifiOn = !wifiManager.isWifiEnabled();
                    if (wifiManager.setWifiEnabled(wifiOn)) {
                        ToggleNotifications.updateWifiIcon(wifiOn);
                    } else {
                        // From Android 10 apps may no longer switch Wi-Fi: the user does it in the
                        // system panel.
                        startScreen(context, new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? Settings.Panel.ACTION_WIFI : Settings.ACTION_WIFI_SETTINGS));
                    }
                    break;
                case "com.good.notification_bluetooth":
                    boolean bluetoothOn = !CommonUtils.isBluetoothEnabled();
                    if (bluetoothOn ? CommonUtils.enableBluetooth() : CommonUtils.disableBluetooth()) {
                        ToggleNotifications.updateBluetoothIcon(bluetoothOn);
                    }
                    break;
                case "com.lorlebex.antivirus.notification_clock":
                    startScreen(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
                    break;
                case "com.lorlebex.antivirus.notification_data":
                    startScreen(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A missing permission or settings screen leaves the bar as it is.
            ErrorLogger.logError(e);
        }
    }

    private static void startScreen(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
