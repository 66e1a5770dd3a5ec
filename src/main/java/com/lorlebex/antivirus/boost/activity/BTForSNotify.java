/*
 * Saves a randomized value under notification_boost_last_click_time, then closes itself 500 ms
 * later without setting any layout. The value is the current time shifted by up to 30 minutes
 * either way.
 */
package com.lorlebex.antivirus.boost.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.Random;

import unnamed.AppPreferences;

public class BTForSNotify extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long lastClickTime = System.currentTimeMillis() - 30 * 60 * 1000 + new Random().nextInt(60 * 60 * 1000);
        long lastSs = AppPreferences.getInstance().sharedPreferences.getLong("last_time", 0);
        // When the value lands within an hour of last_time it moves 120 minutes later. Example:
        // last_time equals now and the random pick is 45 minutes, giving now + 15 min, which
        // becomes now + 135 min.
        if (lastClickTime < lastSs + 60 * 60 * 1000 && lastClickTime > lastSs - 60 * 60 * 1000)
            lastClickTime = lastClickTime + 120 * 60 * 1000;
        AppPreferences.getInstance().editor.putLong("notification_boost_last_click_time", lastClickTime).commit();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
