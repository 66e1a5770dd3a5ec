/*
 * Keeps a mutable reference to the Context given at construction.
 */
package unnamed;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context2) {
        context = context2;
    }
}
