/*
 * Builds the list of launchable, non-system apps for the notification settings screen. It sorts
 * that list with a comparator given the packages held by NotificationFilter, then signals the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lorlebex.antivirus.notification.activity.NotificationSettingsActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class LauncherAppLoader implements Runnable {
    public final NotificationSettingsActivity activity;

    public LauncherAppLoader(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Set<String> firewallApps;
        NotificationSettingsActivity activity = this.activity;
        // The activity's list is cleared first, so each run replaces earlier results.
        activity.items.clear();
        Context context = activity.getApplicationContext();
        Set<AppItem> appList = new HashSet();
        try {
            PackageManager pm = context.getPackageManager();
            Intent i = new Intent("android.intent.action.MAIN", null);
            i.addCategory("android.intent.category.LAUNCHER");
            // Every activity that answers MAIN with the LAUNCHER category is resolved.
            for (ResolveInfo ri : pm.queryIntentActivities(i, 0)) {
                AppItem item = new AppItem();
                ActivityInfo activityInfo = ri.activityInfo;
                ApplicationInfo appInfo = pm.getApplicationInfo(activityInfo.packageName, PackageManager.GET_META_DATA);
                item.label = activityInfo.loadLabel(context.getPackageManager()).toString();
                item.packageName = ri.activityInfo.packageName;
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM.
                item.system = (appInfo.flags & 1) > 0;
                // only user-installed apps are listed
                if (!item.system) {
                    appList.add(item);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getInstance is called before the static filteredPackages is read; the call throws if it
        // returns null.
        Objects.requireNonNull(NotificationFilter.getInstance(activity.getApplicationContext()));
        firewallApps = NotificationFilter.filteredPackages;

        activity.items.addAll(appList);

        Collections.sort(activity.items, new AppItemComparator(activity, firewallApps));
        Thread.currentThread().getId();
        // Sends empty message 1 only after the list is filled and sorted.
        activity.handler.sendEmptyMessage(1);
    }
}
