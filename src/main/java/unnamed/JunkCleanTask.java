package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes the selected junk of a scan: the checked paths of each cache row (type 1) and the file or
 * folder of every other selected row. Runs on its own thread (JunkScanRunnable).
 */
public class JunkCleanTask {
    public Thread thread;
    public volatile boolean finished;
    public volatile long deletedSize;

    public void clean(JunkData data) {
        try {
            for (JunkGroup group : new ArrayList<>(data.getGroups())) {
                for (JunkSubItem item : new ArrayList<>(group.items)) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    if (group.type == 1) {
                        for (JunkSubItem2 child : item.children) {
                            if (child.checked) {
                                delete(child.path);
                            }
                        }
                    } else if (item.checkState == 0) {
                        delete(item.sortKey);
                    }
                }
            }
        } finally {
            finished = true;
        }
    }

    private void delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        long size = FileDeleter.sizeOf(file);
        if (FileHelper.delete(file)) {
            deletedSize += size;
        }
    }
}
