// Stand-in for the measurement service-connection owner (renamed copies' dependency); the copies read its
// controller under two field names, both set to the same client.
package unnamed;

public class TaskHost {
    public final ScanController scanController;
    public final ScanController controller;

    public TaskHost(ScanController controller) {
        this.scanController = controller;
        this.controller = controller;
    }
}
