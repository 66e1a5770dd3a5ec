/*
 * Groups what orientation reading needs: header parsers, a buffer pool, storage and a content
 * resolver, all fixed at construction. A shared static DEFAULT_QUERY is kept alongside them. The
 * parser list is stored as given, not copied.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageOrientationLoader {
    public static final DefaultOrientationQuery DEFAULT_QUERY = new DefaultOrientationQuery();

    public final BufferPool bufferPool;
    public final Storage storage;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageOrientationLoader(List<ImageHeaderParser> list, BufferPool bufferPool, Storage storage, ContentResolver contentResolver) {
        this.bufferPool = bufferPool;
        this.storage = storage;
        this.contentResolver = contentResolver;
        this.parsers = list;
    }
}
