package unnamed;

import android.graphics.Bitmap;

// Stand-in for Glide's BitmapPool (renamed copy's dependency); only the members the copies call.
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);
}
