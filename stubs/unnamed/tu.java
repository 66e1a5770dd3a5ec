package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Glide's ActiveResources (minified tu): weakly held active resources by key; QueueRunner drains d
// and calls b to drop the cleared references.
public class tu {
    public final Map<Key, b> active = new HashMap<>();
    public final ReferenceQueue<Object> d = new ReferenceQueue<>();

    public synchronized void activate(Key key, Object resource) {
        b previous = active.put(key, new b(key, resource, d));
        if (previous != null) {
            previous.clear();
        }
    }

    public synchronized void b(b ref) {
        if (active.get(ref.key) == ref) {
            active.remove(ref.key);
        }
    }

    public static final class b extends WeakReference<Object> {
        public final Key key;

        public b(Key key, Object referent, ReferenceQueue<? super Object> queue) {
            super(referent, queue);
            this.key = key;
        }
    }
}
