// Stand-in for datatransport's EventStore (renamed copies' dependency); only passed around.
package unnamed;

public interface EventStore {
}
