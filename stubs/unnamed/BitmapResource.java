package unnamed;

import android.graphics.Bitmap;

// Stand-in for Glide's BitmapResource: a Bitmap that goes back to its pool when recycled.
public class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null || bitmapPool == null) {
            throw new NullPointerException("Bitmap and BitmapPool must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public Class<Bitmap> c() {
        return Bitmap.class;
    }

    @Override
    public int b() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void e() {
        bitmapPool.put(bitmap);
    }
}
