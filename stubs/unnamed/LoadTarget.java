package unnamed;

import android.graphics.drawable.Drawable;

// Stand-in for Glide's Target (renamed LoadTarget); only the members the copies call.
public interface LoadTarget<R> {
    void onDestroy();

    void onLoadStarted();

    void onLoadCleared();

    void onLoadFailed(Drawable errorDrawable);
}
