/*
 * A generic holder of a list, a tag, a timestamp and a key, whose equality and hash rest only on
 * the timestamp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TimestampedKey2<T> {
    public List<T> items;
    public String tag;
    public long timestamp;
    public String key; // 字串类型

    public TimestampedKey2() {
        // Starts with an empty tag and an empty list, so neither is null until a caller reassigns
        // these public fields.
        this.tag = "";
        this.items = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimestampedKey2))
            return false;
        TimestampedKey2 that = (TimestampedKey2) o;
        // Two objects with the same timestamp are equal even when their items, tag and key differ,
        // and an instance of a subclass can equal a base instance.
        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // hashCode reads timestamp, matching equals.
        return Long.hashCode(this.timestamp);
    }
}
