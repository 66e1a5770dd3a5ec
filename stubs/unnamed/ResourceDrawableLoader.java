package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

// Stand-in for Glide's ResourceDrawableDecoder: loads the drawable an android.resource Uri names
// (package/type/name or package/id); null when the package or resource is not there.
public class ResourceDrawableLoader {
    private final Context context;

    public ResourceDrawableLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Resource<Drawable> loadDrawable(Uri uri) {
        String packageName = uri.getAuthority();
        try {
            Context target = packageName == null || packageName.equals(context.getPackageName())
                    ? context : context.createPackageContext(packageName, 0);
            List<String> segments = uri.getPathSegments();
            int id;
            if (segments.size() == 2) {
                id = target.getResources().getIdentifier(segments.get(1), segments.get(0), target.getPackageName());
            } else if (segments.size() == 1) {
                id = Integer.parseInt(segments.get(0));
            } else {
                return null;
            }
            if (id == 0) {
                return null;
            }
            Drawable drawable = target.getResources().getDrawable(id, target == context ? context.getTheme() : null);
            return drawable == null ? null : new DrawableResource(drawable);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NumberFormatException e) {
            return null;
        }
    }

    /** A drawable this loader does not own: recycling it does nothing. */
    static final class DrawableResource implements Resource<Drawable> {
        private final Drawable drawable;

        DrawableResource(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable get() {
            Drawable.ConstantState state = drawable.getConstantState();
            return state != null ? state.newDrawable() : drawable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<Drawable> c() {
            return (Class<Drawable>) drawable.getClass();
        }

        @Override
        public int b() {
            return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        }

        @Override
        public void e() {
        }
    }
}
