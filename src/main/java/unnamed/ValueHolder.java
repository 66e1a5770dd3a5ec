package unnamed;

/**
 * Holds a fixed initial value and a volatile cached value whose writes other threads see at once;
 * the constructor casts without a check.
 */
public final class ValueHolder<T> {
    public final T initialValue;
    public volatile T cachedValue;

    public ValueHolder(Object initialValue) {
        this.initialValue = (T) initialValue;
    }

}
