package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Size and free space of the storage the user's files live on (shared storage, or the data
 * partition when shared storage is not mounted), read once from StatFs at construction.
 */
public class StorageStats {

    public final long totalBytes;
    public final long availableBytes;

    public StorageStats() {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        StatFs statFs = new StatFs(root.getPath());
        totalBytes = statFs.getTotalBytes();
        availableBytes = statFs.getAvailableBytes();
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getAvailableBytes() {
        return availableBytes;
    }
}
