/*
 * A bitmap transformation that returns the input bitmap untouched when it already fits the
 * requested size, and otherwise hands it to TransformationUtils.centerInside. All instances
 * compare equal and write the same fixed bytes into the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CenterInside extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterInside;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint paint = TransformationUtils.PAINT;
        // Both sides must fit for the original to be returned. For example, 200x100 requested at
        // 150x150 fails on width and is passed on.
        if (bitmap.getWidth() <= i && bitmap.getHeight() <= i2) {
            return bitmap;
        }
        return TransformationUtils.centerInside(bitmapPool, bitmap, i, i2);
    }
}
