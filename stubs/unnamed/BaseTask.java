// Stand-in for the measurement component base (renamed copies' dependency); holds the context.
package unnamed;

import android.content.Context;

public abstract class BaseTask {
    public final Context context;

    public BaseTask(Context context) {
        this.context = context;
    }
}
