// Stand-in for datatransport's TransportContext (renamed copies' dependency): backend name and extras.
package unnamed;

public class RequestContext {
    public final String backendName;
    public final byte[] extras;

    public RequestContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }
}
