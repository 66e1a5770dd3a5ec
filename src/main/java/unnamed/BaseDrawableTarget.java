/*
 * Gives LoadTarget implementations empty start, clear, failure and destroy callbacks, so
 * subclasses override only the ones they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base {@link LoadTarget} whose callbacks do nothing.
 */
@Deprecated
public abstract class BaseDrawableTarget<Z> implements LoadTarget<Z> {
    @Override
    public void onDestroy() { }

    @Override
    public void onLoadStarted() { }

    @Override
    public void onLoadCleared() { }

    @Override
    public void onLoadFailed(Drawable errorDrawable) { }
}
