/*
 * Decodes an ImageDecoder.Source into a Bitmap wrapped in a BitmapResource. decode forwards to
 * decodeSource, which passes the target width, height and options to a SizeListener for
 * ImageDecoder. The bitmap is then tied to this decoder's LRU bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageSourceDecoder
implements ResourceDecoder {
    public final BitmapPool bitmapPool = new LruBitmapPool();

    @Override
    public final boolean handles(Object object, LoadOptions loadOptions) {
        // The cast throws ClassCastException for anything but a Source, and any Source is
        // accepted.
        ImageDecoder.Source source = (ImageDecoder.Source)object;
        return true;
    }

    @Override
    public final Resource decode(Object object, int n, int n2, LoadOptions loadOptions) throws IOException {
        return this.decodeSource((ImageDecoder.Source)object, n, n2, loadOptions);
    }

    public final Resource<Bitmap> decodeSource(ImageDecoder.Source source, int n, int n2, LoadOptions loadOptions) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new SizeListener(n, n2, loadOptions));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return new BitmapResource(bitmap, this.bitmapPool);
    }
}
