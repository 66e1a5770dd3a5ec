/*
 * Resources wrapper that tints each drawable it loads, using a context held weakly so that the
 * wrapper does not keep the context alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class WeakContextResources extends ResourcesWrapper {
    public final WeakReference<Context> contextRef;

    public WeakContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<Context> (context);
    }

    @Override
    public Drawable getDrawable(int id) {
        final Drawable d = wrapped.getDrawable(id);
        final Context context = contextRef.get();
        // When the context has been collected, the drawable is returned untinted.
        if (d != null && context != null) {
            DrawableManager.get();
            DrawableManager.tintDrawable(context, id, d);
        }
        return d;
    }
}
