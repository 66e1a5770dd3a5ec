/*
 * An int-keyed map that keeps keys sorted in one array and values in a parallel array, and finds
 * keys by binary search. put appends directly when the key is greater than the last key; any other
 * key goes through insert, which shifts entries. A value equal to the DELETED sentinel counts as
 * absent. gc squeezes those slots out and clears the garbage flag. When garbage is set, size,
 * valueAt and growth in put or insert call gc first, so indexes and sizes never include deleted
 * slots.
 */
package unnamed;

public class SparseObjectArray<E> implements Cloneable {
    /**
     * Compared by identity, so no real value can be mistaken for it.
     */
    public static final Object DELETED = new Object();
    public int size;
    /**
     * When true, gc runs before the next index access or growth.
     */
    public boolean garbage = false;
    public int[] keys;
    public Object[] values;

    public SparseObjectArray() {
        final int initialCapacity = ArrayHelper.idealSize(10);
        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public void put(int key, E value) {
        int i = this.size;
        // Fast path. With keys [3,7], put(9) is appended at index 2, while put(5) or put(7) goes
        // to insert, where an existing key is overwritten.
        if (i == 0 || key > this.keys[i - 1]) {
            // Compaction is tried only when the arrays are full, since removing dead slots may
            // avoid growing.
            if (this.garbage) {
                int i2 = this.size;
                if (i2 >= this.keys.length) {
                    gc();
                }
            }
            int n = this.size;
            if (n >= this.keys.length) {
                int n2 = ArrayHelper.idealSize(n + 1);
                final int[] keys = new int[n2];
                final Object[] values = new Object[n2];
                // The old arrays are full here, so copying their whole length moves every live
                // entry.
                System.arraycopy(this.keys, 0, keys, 0, this.keys.length);
                System.arraycopy(this.values, 0, values, 0, this.values.length);
                this.keys = keys;
                this.values = values;
            }
            this.keys[n] = key;
            this.values[n] = value;
            this.size = n + 1;
            return;
        }

        insert(key, value);
    }

    @Override
    public SparseObjectArray<E> clone() {
        try {
            SparseObjectArray clone = (SparseObjectArray) super.clone();
            // Array clone is shallow: the clone gets its own key and value arrays, but the value
            // objects are shared.
            clone.keys = (int[]) keys.clone();
            clone.values = (Object[]) values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone cannot throw here.
            throw new AssertionError(e);
        }
    }

    /**
     * Compacts the arrays by dropping entries marked as deleted.
     */
    public final void gc() {
        // Trace: keys [1,2,3] with values [a,DELETED,c] become keys [1,3] and values [a,c] with
        // size 2, and the stale slot at index 2 is nulled.
        int n = this.size;
        int n2 = 0;
        final int[] keys = this.keys;
        final Object[] values = this.values;
        for (int i = 0; i < n; ++i) {
            final Object value = values[i];
            if (value != SparseObjectArray.DELETED) {
                if (i != n2) {
                    keys[n2] = keys[i];
                    values[n2] = value;
                    // Nulling the vacated slot drops the reference to the moved value.
                    values[i] = null;
                }
                ++n2;
            }
        }
        this.garbage = false;
        this.size = n2;
    }

    public E get(int n) {
        return getOrDefault(n, null);
    }

    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Only the first size keys are searched. An index holding DELETED counts as missing.
        int binarySearch = ArrayHelper.binarySearch(this.keys, this.size, key);
        if (binarySearch >= 0 && this.values[binarySearch] != SparseObjectArray.DELETED) {
            return (E) this.values[binarySearch];
        }
        return valueIfKeyNotFound;
    }

    public void insert(int key, E value) {
        int i = ArrayHelper.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            // An existing key keeps its slot, and only the value changes.
            this.values[i] = value;
            return;
        }

        int i2;
        // A negative result is taken as the complement of the insertion point. For keys [2,5,9],
        // key 6 gives ~2, so n is 2.
        int n = i2 = ~i;
        if (i2 < this.size) {
            final Object[] values = this.values;
            // reuse a deleted slot at the insertion point
            if (values[n] == SparseObjectArray.DELETED) {
                this.keys[n] = key;
                values[n] = value;
                return;
            }
        }
        if (this.garbage) {
            if (this.size >= this.keys.length) {
                gc();

                // the insertion point may have moved after compaction
                i = ArrayHelper.binarySearch(this.keys, this.size, key);
                n = ~i;
            }
        }
        // Grows only when compaction left the arrays full.
        if (this.size >= this.keys.length) {
            final int idealSize = ArrayHelper.idealSize(this.size + 1);
            final int[] keys = new int[idealSize];
            final Object[] values2 = new Object[idealSize];
            System.arraycopy(this.keys, 0, keys, 0, this.keys.length);
            System.arraycopy(this.values, 0, values2, 0, this.values.length);
            this.keys = keys;
            this.values = values2;
        }
        // Later entries move one slot right to open index n. With keys [2,5,9] and n=2, key 9
        // moves to index 3.
        if (this.size - n != 0) {
            System.arraycopy(this.keys, n, this.keys, n + 1, this.size - n);
            System.arraycopy(this.values, n, this.values, n + 1, this.size - n);
        }
        this.keys[n] = key;
        this.values[n] = value;
        ++this.size;
    }

    public int size() {
        // Compacting first keeps the count free of deleted slots.
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public E valueAt(int n) {
        if (this.garbage) {
            gc();
        }
        // n is an index into the compacted arrays, not a key, and must be below size().
        return (E) this.values[n];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only a starting capacity for the builder.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.garbage) {
                gc();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            final Object value = valueAt(i);
            // A map that contains itself prints (this Map) instead of recursing without end.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
