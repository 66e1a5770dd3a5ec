/*
 * Supplies image disk cache settings: a cache directory named "image_manager_disk_cache" built
 * from the context, capped at 262,144,000 bytes.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCacheFactory extends TimestampedKey {
    public ImageDiskCacheFactory(Context context) {
        // 250 MB disk cache
        super(new DiskCacheDirectory(context, "image_manager_disk_cache"), 262144000L);
    }
}
