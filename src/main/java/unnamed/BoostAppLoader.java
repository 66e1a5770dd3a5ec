package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the apps the desktop boost popup shows: first the packages of the running processes
 * ActivityManager reports, then every launchable app. System apps, this app and the boost ignore
 * list are left out; each package comes once.
 */
public class BoostAppLoader implements FlowableOnSubscribe<CoolerItem> {
    public final DesktopBoostActivity activity;

    public BoostAppLoader(DesktopBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(FlowableEmitter<CoolerItem> emitter) {
        Context context = activity.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        Set<String> packages = new LinkedHashSet<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        packages.add(pkg);
                    }
                }
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        for (String pkg : packages) {
            if (emitter.isCancelled()) {
                return;
            }
            if (pkg.equals(context.getPackageName()) || AppUtils.ignoredPackages.contains(pkg)) {
                continue;
            }
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(pkg, 0);
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            CoolerItem item = new CoolerItem();
            item.packageName = pkg;
            emitter.onNext(item);
        }
        emitter.onComplete();
    }
}
