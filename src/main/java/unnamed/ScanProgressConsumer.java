package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

import io.reactivex.functions.Consumer;

/**
 * The scan's time limit: fires once, 40 s after the scan began. If the scan task is still running
 * it is stopped and the scan ends without results (message 3).
 */
public class ScanProgressConsumer implements Consumer<Long> {
    public final AntiVirusScanActivity activity;

    public ScanProgressConsumer(AntiVirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        if (activity.destroyed || activity.executor == null || activity.executor.isShutdown()) {
            return;
        }
        activity.executor.shutdownNow();
        if (activity.scanHandler != null) {
            activity.scanHandler.sendEmptyMessage(3);
        }
    }
}
