/*
 * Scans a package as soon as it is installed, changed or replaced. The receiver takes the package
 * name from the intent data, looks up its APK path and runs a cloud-only scan through the
 * ScanManager singleton. When the score is 6 or more, it opens AntiVirusInstallActivity with the
 * result. Any exception from the lookup or the scan goes to ErrorLogger rather than escaping
 * onReceive.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import unnamed.ErrorLogger;
import unnamed.ScanManager;
import unnamed.ScanResult2;

public class RealTimeScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // action为空，或者是包名为空时直接返回
        if (TextUtils.isEmpty(action) || intent.getData() == null
                || TextUtils.isEmpty(intent.getData().getSchemeSpecificPart())) {
            return;
        }
        try {
            // A fresh install counts only when EXTRA_REPLACING is false, because an update also
            // arrives as ACTION_PACKAGE_REPLACED and is scanned through that branch instead.
            if ((action.equals(Intent.ACTION_PACKAGE_ADDED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                    || action.equals(Intent.ACTION_PACKAGE_CHANGED) || action
                    .equals(Intent.ACTION_PACKAGE_REPLACED)) {
                String packageName = intent.getData().getSchemeSpecificPart();
                // This throws NameNotFoundException if the package is already gone, and the catch
                // below logs it.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
                if (ai == null) {
                    return;
                }
                String path = ai.publicSourceDir;
                boolean onlyCloud = true;
                ScanManager mScanManager = ScanManager.getInstance(context);
                ScanResult2 scanResult = mScanManager.scan(packageName, path, onlyCloud).getResult();
                // Results below 6 are dropped silently, and an EICAR test detection at exactly 6
                // is raised to 8.
                if (scanResult.score >= 6) {
                    // 如果是EICAR-Test-File，等级改为8
                    if (scanResult.score == 6 && "EICAR-Test-File (not a virus)".equals(scanResult.virusName)) {
                        scanResult.score = 8;
                    }
                    Intent it = new Intent(context, AntiVirusInstallActivity.class);
                    // NEW_TASK is required because a receiver's Context is not an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("RealScanResult", scanResult);
                    context.startActivity(it);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }
}
