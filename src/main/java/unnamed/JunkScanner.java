package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.lorlebex.antivirus.base.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's own part of the junk scan: the cache folder of every app on the storage
 * (Android/data/&lt;package&gt;/cache) goes to the system-cache group (type 0), less what another
 * group of the same scan lists (leaveOutListed). It also sums what the whole scan has found
 * (scannedSize, shown in the header) and shows the path being looked at.
 */
public class JunkScanner {
    public final JunkData data;
    public volatile boolean running;
    public volatile long scannedSize;
    public volatile String currentPath = "";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Each row of the group with the whole size of its folder; read and written on the main thread. */
    private final Map<JunkSubItem, Long> folderSizes = new LinkedHashMap<>();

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
                                folderSizes.put(item, item.size);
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

    /**
     * Runs on the main thread once every stage has ended, and again gives the same rows: a folder
     * that another group lists whole (or lies in) leaves the group, and the paths that other groups
     * list inside a folder are taken off its size, so each byte is counted once.
     */
    public void leaveOutListed() {
        JunkGroup group = data.groupMap.get(0);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Long> sizes = new ArrayList<>();
        for (JunkGroup other : data.groups) {
            if (other == group) {
                continue;
            }
            for (JunkSubItem item : other.items) {
                if (item.type == 1) {
                    for (JunkSubItem2 child : item.children) {
                        paths.add(child.path);
                        sizes.add(child.size);
                    }
                } else {
                    paths.add(item.sortKey);
                    sizes.add(item.size);
                }
            }
        }
        group.items.clear();
        group.size = 0;
        for (Map.Entry<JunkSubItem, Long> entry : folderSizes.entrySet()) {
            String folder = entry.getKey().sortKey;
            long size = entry.getValue();
            for (int i = 0; i < paths.size() && size > 0; i++) {
                if (within(folder, paths.get(i))) {
                    size = 0;
                } else if (within(paths.get(i), folder)) {
                    size -= sizes.get(i);
                }
            }
            if (size > 0) {
                entry.getKey().size = size;
                group.items.add(entry.getKey());
                group.size += size;
            }
        }
    }

    /** Whether path is folder or lies in it; a trailing separator doesn't count. */
    private static boolean within(String path, String folder) {
        if (path == null || folder == null || folder.isEmpty()) {
            return false;
        }
        String inner = new File(path).getPath(), outer = new File(folder).getPath();
        return inner.equals(outer) || inner.startsWith(outer + File.separator);
    }

    private static String label(PackageManager pm, String packageName) {
        try {
            return pm == null ? packageName : String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
