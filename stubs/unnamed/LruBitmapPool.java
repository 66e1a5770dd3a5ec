package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

// Stand-in for Glide's LruBitmapPool: keeps recycled mutable bitmaps up to a byte limit, newest first.
public class LruBitmapPool implements BitmapPool {
    private final Deque<Bitmap> bitmaps = new ArrayDeque<>();
    private final long maxSize;
    private long currentSize;

    public LruBitmapPool() {
        this(8L * 1024 * 1024);
    }

    public LruBitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        long size = bitmap.getAllocationByteCount();
        if (size > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.addFirst(bitmap);
        currentSize += size;
        while (currentSize > maxSize) {
            Bitmap oldest = bitmaps.removeLast();
            currentSize -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }

    @Override
    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap.Config wanted = config != null ? config : Bitmap.Config.ARGB_8888;
        for (Iterator<Bitmap> it = bitmaps.iterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == wanted) {
                it.remove();
                currentSize -= bitmap.getAllocationByteCount();
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, wanted);
    }
}
