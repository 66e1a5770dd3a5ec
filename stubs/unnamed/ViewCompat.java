// Stand-in for androidx ViewCompat's view-name table under the renamed name (renamed copies' dependency).
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** Transition names by view; weak keys, so views are not kept alive. */
    public static final WeakHashMap<View, String> viewNames = new WeakHashMap<>();

    private ViewCompat() {
    }
}
