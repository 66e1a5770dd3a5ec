package com.lorlebex.antivirus.cooler.activity;

import android.content.Intent;
import android.os.Bundle;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ErrorLogger;

/**
 * Entry of the CPU cooler, opened from the toggle bar, the home tab, the result pages and the CPU
 * temperature notification. Within five minutes of the last cooling the CPU counts as cool, and
 * the result opens in its "already cool" form; otherwise it opens with the cooling countdown.
 */
public class CoolerTransferActivity extends BaseActivity {

    public static final long COOL_INTERVAL = 5 * 60 * 1000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            long last = AppPreferences.getInstance().sharedPreferences.getLong("last_cooler_time", 0);
            Intent intent = new Intent(this, CoolerResultActivity.class);
            if (System.currentTimeMillis() - last < COOL_INTERVAL) {
                intent.putExtra("noList", true);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        finish();
    }
}
