package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

// Stand-in for Glide's FactoryPools (a = threadSafe): a bounded pool that creates objects when empty.
public final class FactoryPools {
    private FactoryPools() {
    }

    public interface Factory<T> {
        T a();
    }

    public interface Poolable {
        StateVerifier d();
    }

    public static <T> Matcher2<T> a(final int size, final Factory<T> factory) {
        return new Matcher2<T>() {
            private final Deque<T> pool = new ArrayDeque<>(size);

            @Override
            public synchronized boolean accept(T item) {
                if (pool.size() >= size || pool.contains(item)) {
                    return false;
                }
                pool.push(item);
                return true;
            }

            @Override
            public synchronized T produce() {
                T item = pool.poll();
                return item != null ? item : factory.a();
            }
        };
    }
}
