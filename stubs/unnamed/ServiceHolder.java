// Stand-in for the measurement host of the service client (renamed copies' dependency); holds the context.
package unnamed;

import android.content.Context;

public class ServiceHolder {
    public final Context context;

    public ServiceHolder(Context context) {
        this.context = context;
    }
}
