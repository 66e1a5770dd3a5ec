package unnamed;

/**
 * One big-file scan asked of the SDK session: the storage root to scan and the session's scan
 * settings. Running it hands it to its listener, which starts the scan task.
 */
public class ScanRequest implements Runnable {
    public final String root;
    public final Object params;
    public ScanTaskListener listener;

    public ScanRequest(String root, Object params) {
        this.root = root;
        this.params = params;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart(this);
        }
    }
}
