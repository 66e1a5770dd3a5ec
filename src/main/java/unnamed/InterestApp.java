package unnamed;

/**
 * An APK the cloud scan wants to look at: its path, its MD5 and its size in bytes. CommonUtils keeps
 * the list of them as JSON in the SDK's preferences.
 */
public class InterestApp {
    public String md5;
    public String apkPath;
    public long size;
    /** The upload state TlJobService writes to table_appinfo (1 once uploaded). */
    public int upload;

    public InterestApp(String md5, String apkPath) {
        this.md5 = md5;
        this.apkPath = apkPath;
    }
}
