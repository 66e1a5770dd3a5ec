// Stand-in for datatransport's Transformer (minified h70): turns a value into another.
package unnamed;

public interface h70<T, U> {
    U apply(T value);
}
