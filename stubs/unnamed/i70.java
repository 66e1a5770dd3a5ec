// Stand-in for datatransport's Transport (minified i70); the TransportRequest copy implements it with no methods.
package unnamed;

public interface i70<T> {
}
