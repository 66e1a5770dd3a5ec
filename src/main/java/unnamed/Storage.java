/*
 * Contract for storing items and fetching or peeking them by size and class.
 */
package unnamed;

public interface Storage {


    void setPosition(int position);

    void reset();

    <T> T getTyped(int size, Class<T> type);

    <T> void setItem(T item);

    <T> T peek(int size, Class<T> type);
}
