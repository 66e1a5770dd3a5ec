// Stand-in for Play services' task tracker (the copies also call it vt0; callers mended): the pending
// task sources of an API client, each with its flag, until they complete.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TaskTracker {
    public final Map<ObservableBoolean<?>, Boolean> pending =
            Collections.synchronizedMap(new WeakHashMap<ObservableBoolean<?>, Boolean>());
}
