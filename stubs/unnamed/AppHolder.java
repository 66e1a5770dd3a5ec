// Stand-in for the measurement holder of the application context (renamed copies' dependency).
package unnamed;

import android.content.Context;

public final class AppHolder {
    public static Context app;

    private AppHolder() {
    }
}
