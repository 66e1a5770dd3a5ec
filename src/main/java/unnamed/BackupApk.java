package unnamed;

/**
 * An app whose APK may have been backed up: a backup is stored as packageName_versionName.apk in
 * StoragePaths.apkBackupDir.
 */
public class BackupApk {
    public String packageName;
    public String versionName;
}
