/*
 * Generic contract: accept tests one item, produce returns a T.
 */
package unnamed;

public interface Matcher2<T> {
    boolean accept(T item);

    T produce();
}
