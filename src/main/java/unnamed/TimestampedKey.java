/*
 * Pairs a KeyHolder with a timestamp as an immutable DiskCache.a value; KeyHolder itself declares
 * no methods.
 */
package unnamed;

public class TimestampedKey implements DiskCache.a {
    public final KeyHolder listener;
    public final long timestamp;

    public interface KeyHolder {
    }

    public TimestampedKey(KeyHolder listener, long timestamp) {

        this.timestamp = timestamp;
        this.listener = listener;
    }
}
