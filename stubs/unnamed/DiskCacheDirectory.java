package unnamed;

import android.content.Context;

import java.io.File;

// Stand-in for the CacheDirectoryGetter of Glide's InternalCacheDiskCacheFactory: a named folder in the app cache dir.
public final class DiskCacheDirectory implements TimestampedKey.KeyHolder {
    private final Context context;
    private final String diskCacheName;

    public DiskCacheDirectory(Context context, String diskCacheName) {
        this.context = context;
        this.diskCacheName = diskCacheName;
    }

    public File getCacheDirectory() {
        File cacheDirectory = context.getCacheDir();
        if (cacheDirectory == null) {
            return null;
        }
        return diskCacheName != null ? new File(cacheDirectory, diskCacheName) : cacheDirectory;
    }
}
