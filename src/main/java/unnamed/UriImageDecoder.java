/*
 * Decodes Bitmaps by loading a Drawable for the URI through the loader and converting it with the
 * bitmap pool to the requested size.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Decodes {@link Bitmap}s from {@code android.resource} {@link android.net.Uri}s
 */
public class UriImageDecoder implements ResourceDecoder {
    public final ResourceDrawableLoader cache;
    public final BitmapPool bitmapPool;

    public UriImageDecoder(ResourceDrawableLoader cache, BitmapPool pool) {
        this.cache = cache;
        this.bitmapPool = pool;
    }

    @Override
    public boolean handles(Object o, LoadOptions options) {
        Uri uri = (Uri) o;
        // Calling equals on the constant makes a URI with a null scheme give false rather than
        // throw.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
    }

    @Override
    public Resource decode(Object o, int dstWidth, int dstHeight, LoadOptions options) {
        Uri uri = (Uri) o;
        Resource<Bitmap> result = null;
        Resource<Drawable> drawableResource = cache.loadDrawable(uri);
        // When the loader finds no drawable, null is returned without calling the converter.
        if (drawableResource != null) {
            Drawable drawable = (Drawable) drawableResource.get();
            result = DrawableToBitmapConverter.convert(bitmapPool, drawable, dstWidth, dstHeight);
        }
        return result;
    }
}
