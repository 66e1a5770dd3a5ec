// Stand-in for the measurement upload-controller settings (renamed copies' dependency); holds the context.
package unnamed;

import android.content.Context;

public class SessionConfig {
    public final Context context;

    public SessionConfig(Context context) {
        this.context = context;
    }
}
