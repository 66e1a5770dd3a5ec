// Stand-in for the measurement service connection (renamed copies' dependency): hands a disconnect to its client.
package unnamed;

public class CacheRefresher {
    public final ScanController controller;
    public CacheRequest activeRequest;

    public CacheRefresher(ScanController controller) {
        this.controller = controller;
    }

    public ScanController getScanController() {
        return controller;
    }

    public static void handleRequest(CacheRefresher refresher, CacheRequest request) {
        refresher.controller.onServiceDisconnected(request == null ? null : request.component);
    }
}
