/*
 * Keeps up to 20 reusable objects in a FIFO queue. acquire reuses the oldest pooled object or
 * builds a new one through create, and release returns an object unless the pool is already full.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {

    public final Queue<T> pool;

    public ObjectPool() {
        // Reading the table makes sure Constants is initialized.
        char[] charTable = Constants.CHAR_TABLE;
        final int maxSize = 20;
        pool = new ArrayDeque<>(maxSize);
    }

    public abstract T create();

    public T acquire() {
        T result = pool.poll();
        if (null == result) {
            result = create();
        }

        return result;
    }

    /**
     * Objects are stored as given, without reset. ArrayDeque rejects null, so releasing null
     * throws.
     */
    public void release(T object) {
        final int maxSize = 20;

        if (pool.size() < maxSize) {
            pool.offer(object);
        }
    }
}
