package com.lorlebex.antivirus.boost.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.IgnoreManager;

/**
 * Entry of the memory boost, opened from the toggle bar, the home tab, the result pages and the
 * boost notification. It stops the background processes of the installed apps (leaving out
 * system apps, stopped apps, this app and the boost whitelist), measures the memory that became
 * available and shows it (BoostResultActivity: "releasedMemory" MB, "releasedPercent" of the
 * used memory). Within three minutes of the last boost, or when there was nothing to stop, it
 * shows the "already boosted" screen (BoostResultOkActivity with "noList").
 */
public class BTActivity extends BaseActivity {

    public static final long BOOST_INTERVAL = 3 * 60 * 1000L;

    /** Packages stopped by the last boost. */
    public int stoppedCount;
    /** Memory available after the last boost minus before it, in bytes (0 when none). */
    public long releasedBytes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            long last = AppPreferences.getInstance().sharedPreferences.getLong("last_boost_time", 0);
            if (System.currentTimeMillis() - last < BOOST_INTERVAL) {
                startActivity(new Intent(this, BoostResultOkActivity.class).putExtra("noList", true));
            } else {
                long total = CommonUtils.getTotalMemory();
                long before = CommonUtils.getAvailableMemory(this);
                boost(this);
                AppPreferences.getInstance().editor.putLong("last_boost_time", System.currentTimeMillis()).commit();
                if (stoppedCount == 0) {
                    startActivity(new Intent(this, BoostResultOkActivity.class).putExtra("noList", true));
                } else {
                    long used = total - before;
                    int percent = used > 0 ? (int) (releasedBytes * 100 / used) : 0;
                    startActivity(new Intent(this, BoostResultActivity.class)
                            .putExtra("releasedMemory", (int) (releasedBytes / 1048576L))
                            .putExtra("releasedPercent", percent));
                }
            }
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        finish();
    }

    /** Stops the background processes of every app the boost may touch; sets the counters. */
    public void boost(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        IgnoreManager ignore = IgnoreManager.getInstance();
        long before = CommonUtils.getAvailableMemory(context);
        stoppedCount = 0;
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            if ((app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) != 0
                    || app.packageName.equals(context.getPackageName())
                    || ignore.isIgnored(app.packageName)) {
                continue;
            }
            try {
                manager.killBackgroundProcesses(app.packageName);
                stoppedCount++;
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
        releasedBytes = Math.max(0L, CommonUtils.getAvailableMemory(context) - before);
    }
}
