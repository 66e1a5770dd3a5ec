package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

// Stand-in for Glide's DrawableToBitmapConverter: draws the drawable into a pooled bitmap of the asked size
// (its own size when none is asked); null when no size is known.
public final class DrawableToBitmapConverter {
    private DrawableToBitmapConverter() {
    }

    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        int targetWidth = width > 0 ? width : drawable.getIntrinsicWidth();
        int targetHeight = height > 0 ? height : drawable.getIntrinsicHeight();
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return new BitmapResource(bitmap, bitmapPool);
    }
}
