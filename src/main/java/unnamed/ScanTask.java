package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scan of AntiVirusScanActivity, run on its executor: each installed app that is not a plain
 * system app is described and checked locally (progress: message 2 with its name and the number of
 * new findings), then all are sent to the cloud at once. The merged verdicts go back as message 4;
 * when there is nothing to report (no apps, or the cloud failed and nothing was found locally)
 * message 3 ends the scan. An interrupted task (screen closed, scan timed out) sends nothing.
 */
public class ScanTask implements Runnable {
    public final AntiVirusScanActivity activity;
    public final Context context;

    public ScanTask(AntiVirusScanActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @Override
    public void run() {
        AntiVirusScanActivity.ScanHandler handler = activity.scanHandler;
        ScanManager manager = ScanManager.getInstance(context);
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages;
        try {
            packages = pm.getInstalledPackages(0);
        } catch (Exception e) {
            ErrorLogger.logError(e);
            packages = new ArrayList<>();
        }

        Map<String, ScanResult2> verdicts = new LinkedHashMap<>();
        String lastName = "";
        List<PackageInfoHolder> holders = new ArrayList<>();
        for (PackageInfo info : packages) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            ApplicationInfo app = info.applicationInfo;
            if (app == null || ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)) {
                continue;
            }
            PackageInfoHolder holder = manager.describe(info, info.packageName, null);
            holders.add(holder);
            ScanResult2 local = manager.scanLocal(holder);
            if (local != null) {
                verdicts.put(holder.pkgName, local);
            }
            lastName = holder.appName != null ? holder.appName : holder.pkgName;
            send(handler, lastName, isThreat(local) ? 1 : 0);
        }

        boolean cloudAnswered = false;
        int newThreats = 0;
        try {
            for (ScanResult2 cloud : manager.scanCloud(holders)) {
                ScanResult2 before = verdicts.get(cloud.packageName);
                ScanResult2 worse = ScanManager.worse(before, cloud);
                if (isThreat(worse) && !isThreat(before)) {
                    newThreats++;
                }
                verdicts.put(cloud.packageName, worse);
            }
            cloudAnswered = true;
        } catch (Exception e) {
            Log.e("TL", "cloud scan failed: " + e);
        }
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        if (newThreats > 0) {
            send(handler, lastName, newThreats);
        }
        // Marks the scan as done for ScanProgressConsumer's time limit.
        if (activity.executor != null) {
            activity.executor.shutdown();
        }

        if (verdicts.isEmpty() && (!cloudAnswered || holders.isEmpty())) {
            handler.sendEmptyMessage(3);
        } else {
            Message message = handler.obtainMessage(4);
            message.obj = new ArrayList<>(verdicts.values());
            handler.sendMessage(message);
        }
    }

    private static boolean isThreat(ScanResult2 result) {
        return result != null && result.score >= 6;
    }

    private static void send(AntiVirusScanActivity.ScanHandler handler, String name, int findings) {
        Message message = handler.obtainMessage(2);
        message.obj = name;
        message.arg1 = findings;
        handler.sendMessage(message);
    }
}
