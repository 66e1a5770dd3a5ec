/*
 * Reports whether a view lays out right-to-left, and on class load looks up View's hidden
 * computeFitSystemWindows(Rect, Rect) by reflection and makes it accessible, leaving the static
 * field null when the method does not exist.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public class LayoutDirectionHelper {
    public static Method computeFitSystemWindowsMethod;

    public static boolean isLayoutRtl(View view) {
        WeakHashMap<View, String> names = ViewCompat.viewNames;
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    static {
        try {
            final Method computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            LayoutDirectionHelper.computeFitSystemWindowsMethod = computeFitSystemWindowsMethod;
            if (!computeFitSystemWindowsMethod.isAccessible()) {
                computeFitSystemWindowsMethod.setAccessible(Boolean.TRUE);
            }
        }
        catch (NoSuchMethodException ex) {
        }
    }
}
