package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.lorlebex.antivirus.base.MyApplication;

import java.io.File;

/**
 * The app's own part of the junk scan: the cache folder of every app on the storage
 * (Android/data/&lt;package&gt;/cache) goes to the system-cache group (type 0). It also sums what the
 * whole scan has found (scannedSize, shown in the header) and shows the path being looked at.
 */
public class JunkScanner {
    public final JunkData data;
    public volatile boolean running;
    public volatile long scannedSize;
    public volatile String currentPath = "";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JunkScanner(JunkData data) {
        this.data = data;
    }

    public synchronized void addScannedSize(long size) {
        scannedSize += size;
    }

    /** Runs on ScanRunnable's thread; the groups are changed on the main thread. */
    public void scan() {
        try {
            Context context = MyApplication.instance;
            PackageManager pm = context == null ? null : context.getPackageManager();
            for (String root : StorageUtil.getStorageRoots()) {
                File[] packages = new File(root, "Android/data").listFiles();
                if (packages == null) {
                    continue;
                }
                for (File packageDir : packages) {
                    if (!running) {
                        return;
                    }
                    File cache = new File(packageDir, "cache");
                    currentPath = cache.getAbsolutePath();
                    ScanProgress.currentPath = currentPath;
                    long size = FileDeleter.sizeOf(cache);
                    if (size > 0) {
                        final JunkSubItem item = new JunkSubItem(0, packageDir.getName());
                        item.name = label(pm, packageDir.getName());
                        item.size = size;
                        item.sortKey = cache.getAbsolutePath();
                        item.checkState = 0;
                        item.updateTag();
                        addScannedSize(size);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                JunkGroup group = data.groupMap.get(0);
                                if (group == null) {
                                    return;
                                }
                                group.items.add(item);
                                group.size += item.size;
                            }
                        });
                    }
                }
            }
        } finally {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JunkGroup group = data.groupMap.get(0);
                    if (group != null) {
                        group.status = 1;
                    }
                }
            });
            running = false;
        }
    }

    private static String label(PackageManager pm, String packageName) {
        try {
            return pm == null ? packageName : String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
