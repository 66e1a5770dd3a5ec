// Stand-in for datatransport's retry strategy (renamed copies' dependency); only held by TransportRequest.
package unnamed;

public interface RetryPolicy {
}
