package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * The junk-clean SDK's session (named AdController in this app): starts the scan tasks a screen asks
 * for (CleanTaskCallback picks them by id), keeps them, and cancels them all on stop.
 */
public class AdController implements AdHolder, CacheScanListener {
    /** Application context of the SDK, set when the session is made. */
    public static Context appContext;

    public final Region2 region;
    /** When set, scan id 0 also starts the media, app, SMS, image, audio and contact scans. */
    public boolean fullScan;
    public ScanListener currentListener;
    public final CacheScanListener cachePaths = this;

    public JunkCacheScanTask junkCacheTask;
    public JunkScanTask junkTask;
    public JunkFileScanTask junkFileTask;
    public FileScanTask fileTask;
    public AppScanTask appTask;
    public SmsScanTask smsTask;
    public ContactScanTask contactTask;
    public AudioScanTask audioTask;
    public ImageScanTask imageTask;
    public VideoScanTask mediaTask;

    /** Big-file scan (BigFilesSDKActivity): storage root, settings, the running task and its listener. */
    public static String scanRoot = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
    public Object scanParams;
    public long minFileSize;
    public int maxRescanNumberOfFiles;
    public BigFileScanTask scanTask;
    public ScanListener scanListener;

    private final ArrayList<AsyncTask> started = new ArrayList<>();

    public AdController(Region2 region) {
        this.region = region;
    }

    /**
     * Checks that the clean API can be used and then starts scan taskId for listener (0 starts the
     * junk scans). Without an SDK context the listener gets onFailure(1).
     */
    public void checkCleanApiCall(int taskId, ScanListener listener) {
        TaskCallback callback = new CleanTaskCallback(this, taskId, listener);
        if (appContext == null) {
            callback.onError(1);
        } else {
            callback.onSuccess();
        }
    }

    /** Records the scan tasks started so far, so that stop() reaches them. */
    public void refresh() {
        AsyncTask[] tasks = {junkCacheTask, junkTask, junkFileTask, fileTask, appTask, smsTask, contactTask,
                audioTask, imageTask, mediaTask};
        synchronized (started) {
            for (AsyncTask task : tasks) {
                if (task != null && !started.contains(task)) {
                    started.add(task);
                }
            }
        }
    }

    @Override
    public void stop() {
        synchronized (started) {
            for (AsyncTask task : started) {
                if (task instanceof JunkFileScanTask) {
                    ((JunkFileScanTask) task).cancelled = true;
                }
                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    task.cancel(true);
                }
            }
            started.clear();
        }
    }
}
