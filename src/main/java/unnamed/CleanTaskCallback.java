/*
 * Turns a successful preceding step into scan work on an AdController. On success it picks scans
 * by taskId, stores the listener as the controller's current listener, creates the matching
 * AsyncTask objects in the controller's fields, runs them on the shared thread pool and then calls
 * refresh. Ids 1 to 12 each start a single task. Id 0 checks initialization and API availability,
 * then starts four file and junk scans, plus six more when the controller's fullScan flag is set.
 * Failures reach the listener through ScanCallback2.onFailure, with code 12 on the id 0 path and
 * the received code from onError.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Objects;

public final class CleanTaskCallback extends TaskCallback {
    /**
     * Receives scan progress and failures. Each matched id and onError cast it to ScanCallback2,
     * so any other ScanListener type throws ClassCastException there.
     */
    public final ScanListener callback;
    public final AdController manager;
    /**
     * Selects what onSuccess starts: 0 for the combined run, 1 to 12 for one task each. Any other
     * value makes onSuccess do nothing at all, not even a failure report.
     */
    public final int taskId;

    public CleanTaskCallback(AdController adController, int task, ScanListener callback2) {
        this.manager = adController;
        this.taskId = task;
        this.callback = callback2;
    }

    // Id 0 starts every scan; the other ids start one scan each
    @Override
    public final void onSuccess() {
        // Each branch overwrites the controller's field for its kind of task, so a task started
        // earlier is no longer held by that field.
        if (this.taskId == 1) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            // The cast runs before requireNonNull, so a listener of another type throws
            // ClassCastException and a null one throws NullPointerException, both before any task
            // is created.
            Objects.requireNonNull((ScanCallback2) scanListener2);
            // The cache scan is the only task that also gets the controller's cachePaths list,
            // next to the application context and the listener.
            this.manager.junkCacheTask = new JunkCacheScanTask(AdController.appContext.getApplicationContext(), this.manager.cachePaths, scanListener2);
            // THREAD_POOL_EXECUTOR lets this task run in parallel with the others instead of
            // waiting in line on AsyncTask's default serial executor.
            this.manager.junkCacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 2) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.junkTask = new JunkScanTask(scanListener2);
            this.manager.junkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 3) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            // Ids 3, 4 and 5 share JunkFileScanTask and the junkFileTask field and differ only in
            // the suffix passed: .apk, .log or .tmp. This task takes Boolean parameters, hence the
            // empty Boolean array.
            this.manager.junkFileTask = new JunkFileScanTask(scanListener2, ".apk");
            this.manager.junkFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[0]);
            this.manager.refresh();
        }
        if (this.taskId == 4) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.junkFileTask = new JunkFileScanTask(scanListener2, ".log");
            this.manager.junkFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[0]);
            this.manager.refresh();
        }
        if (this.taskId == 5) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.junkFileTask = new JunkFileScanTask(scanListener2, ".tmp");
            this.manager.junkFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[0]);
            this.manager.refresh();
        }
        if (this.taskId == 6) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            // Id 6 starts FileScanTask on its own; id 0 starts the same task as part of its run.
            this.manager.fileTask = new FileScanTask(scanListener2);
            this.manager.fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 7) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.appTask = new AppScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.appTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 8) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.smsTask = new SmsScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.smsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 9) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.contactTask = new ContactScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.contactTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 10) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.audioTask = new AudioScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.audioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 11) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            this.manager.imageTask = new ImageScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        if (this.taskId == 12) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            // Id 12 stores a VideoScanTask in the mediaTask field, the same field the full scan
            // under id 0 fills.
            this.manager.mediaTask = new VideoScanTask(AdController.appContext.getApplicationContext(), scanListener2);
            this.manager.mediaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.manager.refresh();
        }
        // Id 0 is the only branch wrapped in a try block, so it is the only one whose exceptions
        // become failure reports instead of propagating to the caller.
        if (this.taskId == 0) {
            ScanListener scanListener2 = this.callback;
            this.manager.currentListener = scanListener2;
            Objects.requireNonNull((ScanCallback2) scanListener2);
            try {
                Context context = AdController.appContext;
                // When appContext is null, ensureInitialized is still called with that null and
                // the method returns without starting tasks or notifying the listener, unless the
                // call throws, in which case the catch below reports code 12.
                if (context == null) {
                    CleanUtils.ensureInitialized(context);
                    return;
                }
                CleanUtils.ensureInitialized(context);
                // When isApiAvailable returns false, no task starts and the listener gets
                // onFailure with code 12 and a Throwable whose message is "12".
                if (ApiChecker.isApiAvailable(AdController.appContext)) {
                    this.manager.fileTask = new FileScanTask(scanListener2);
                    this.manager.fileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    // An empty suffix is passed here, unlike the .apk, .log and .tmp suffixes used
                    // by ids 3 to 5.
                    this.manager.junkFileTask = new JunkFileScanTask(scanListener2, "");
                    this.manager.junkFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[0]);
                    this.manager.junkTask = new JunkScanTask(scanListener2);
                    this.manager.junkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    this.manager.junkCacheTask = new JunkCacheScanTask(AdController.appContext.getApplicationContext(), this.manager.cachePaths, scanListener2);
                    this.manager.junkCacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    AdController adController = this.manager;
                    // With fullScan set, id 0 also starts the media, app, SMS, image, audio and
                    // contact scans, ten tasks in all. Without it, only the four file and junk
                    // tasks above run.
                    if (adController.fullScan) {
                        adController.mediaTask = new VideoScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.mediaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        this.manager.appTask = new AppScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.appTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        this.manager.smsTask = new SmsScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.smsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        this.manager.imageTask = new ImageScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        this.manager.audioTask = new AudioScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.audioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        this.manager.contactTask = new ContactScanTask(AdController.appContext.getApplicationContext(), scanListener2);
                        this.manager.contactTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                    // refresh runs once, after every task for this run has been submitted.
                    this.manager.refresh();
                } else {
                    ((ScanCallback2) this.callback).onFailure(12, new Throwable("12"));
                }
            } catch (Exception e) {
                // Exceptions on the id 0 path end here, and the listener gets onFailure with code
                // 12 and the exception.
                ((ScanCallback2) this.callback).onFailure(12, e);
            }
        }
    }

    /**
     * The given code is passed both as the failure code and, as decimal text, as the Throwable
     * message. For example, 5 becomes onFailure(5, Throwable("5")).
     */
    @Override
    public final void onError(int i) {
        ((ScanCallback2) this.callback).onFailure(i, new Throwable(String.valueOf(i)));
    }
}
