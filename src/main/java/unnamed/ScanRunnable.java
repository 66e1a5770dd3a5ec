package unnamed;

/** Thread body of a JunkScanner. */
public class ScanRunnable implements Runnable {
    public final JunkScanner scanner;

    public ScanRunnable(JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        scanner.scan();
    }
}
