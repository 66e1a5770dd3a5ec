package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts the big-file scan task of a request for the SDK session: the task reports to the screen
 * of the callback, finds files of at least the session's minFileSize, and is kept by the session
 * so that the screen can cancel it.
 */
public class ScanTaskListener {
    public final AdController controller;
    public final BigFilesScanCallback callback;

    public ScanTaskListener(AdController controller, BigFilesScanCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    public void onStart(ScanRequest request) {
        // AsyncTasks are started from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BigFilesScanListener listener = new BigFilesScanListener(callback.activity);
                controller.scanListener = listener;
                BigFileScanTask task = new BigFileScanTask(listener);
                if (controller.minFileSize > 0) {
                    task.minFileSize = controller.minFileSize;
                }
                controller.scanTask = task;
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
}
