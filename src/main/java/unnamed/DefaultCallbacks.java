package unnamed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** End-of-scan callbacks of BigFileScanner: an error or completion ends the scan with what was found. */
public final class DefaultCallbacks {
    private DefaultCallbacks() {
    }

    public static final Consumer<Throwable> ERROR_HANDLER = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            ErrorLogger.logError(throwable);
            finishScan();
        }
    };

    public static final Action COMPLETE_ACTION = new Action() {
        @Override
        public void run() {
            finishScan();
        }
    };

    public static void finishScan() {
        BigFileScanner.bigFileCount = BigFileScanner.bigFiles.size();
        BigFileScanner.scanState = -1;
        BigFileScanner.scanning = false;
    }
}
