package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

// Stand-in for Glide's BitmapTransformation (base of the CenterInside copy); only the members the copies use.
public abstract class BitmapTransformation {
    public abstract Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
