package com.lorlebex.antivirus.desklock.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Follows the phone state, so the lock screen is not shown over a call.
 */
public class PhoneCallReceiver extends BroadcastReceiver {

    /**
     * True while the phone rings or a call is off the hook, false again once the phone is idle.
     */
    public static boolean isCallActive;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            isCallActive = TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                    || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state);
        }
    }
}
