package unnamed;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Collects the big-file batches of one BigFileScanner scan: StorageScanner sends the top-level files
 * and then one batch from each of its three directory walks. After the fourth batch the scan is
 * over: the count is set, the state becomes -1 (finished) and a new scan may start.
 */
public class ScanCollector implements Consumer<ArrayList<StorageFileItem>> {
    public static final int BATCHES = 4;
    public int received;

    @Override
    public void accept(ArrayList<StorageFileItem> items) {
        BigFileScanner.bigFiles.addAll(items);
        BigFileScanner.bigFileCount = BigFileScanner.bigFiles.size();
        received++;
        if (received >= BATCHES) {
            DefaultCallbacks.finishScan();
        }
    }
}
