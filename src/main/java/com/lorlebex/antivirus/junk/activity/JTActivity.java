/*
 * Routes a junk-clean request by the last clean time in preferences: a recent clean opens the
 * result screen with no transition, otherwise the scan screen opens, and this activity finishes
 * itself 500 ms later either way.
 */
package com.lorlebex.antivirus.junk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.AppPreferences;
import unnamed.ErrorLogger;

public class JTActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // 600000 ms is ten minutes; a missing time reads as 0, which makes the elapsed time
            // huge, so the scan screen is chosen.
            if (System.currentTimeMillis() - AppPreferences.getInstance().sharedPreferences.getLong("last_cleaned_time", 0) < 600000) {
                startActivity(new Intent(this, JunkResultOkActivity.class));
                overridePendingTransition(0, 0);
            } else {
                startActivity(new Intent(this, JunkScanSDKActivity.class));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JTActivity.this.finish();
            }
        }, 500);
    }
}
