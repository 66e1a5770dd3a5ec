package unnamed;

import java.io.File;

/**
 * An installed app as the app manager lists it (AppUninstallFragment, AppListAdapter). The antivirus
 * code and the cloud-scan SDK copy use this name too; their members are added beside these.
 */
public class AppInfo {
    // app manager row
    public String name;
    public String subtitle;
    public String packageName;
    public String versionName;
    public long lastUpdateTime;
    public String updateDate;
    public File apkFile;
    public long size;
    public double powerUsage;
    public boolean selected;

    public AppInfo() {
    }

    // antivirus: an app taken off a list (AntiVirusScanActivity.removedApps)
    public String appName;
    public String version;
    public boolean hasNotification;
    public boolean hasProcess;
    public boolean hasActivity;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
