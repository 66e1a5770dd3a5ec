/*
 * Walks external storage on a background thread, looking for files that end in .apk, .log or .tmp,
 * and turns each match into a junk sub-item on the scanning activity. doInBackground lists the
 * storage root and hands each subdirectory to scanDirectory, which recurses down to maxDepth. Each
 * match is packed into a FileEntry and sent through publishProgress, so onProgressUpdate builds
 * the JunkSubItem on the UI thread. The shared cancelled flag stops both loops and stops error
 * reports. When the walk ends, onPostExecute marks the apk, tmp and log groups done and asks the
 * activity to check completion.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.io.File;

public final class JunkFileScanTask extends AsyncTask<Boolean, FileEntry, Boolean> {

    /**
     * The root is listed at depth 0 and its subdirectories start at depth 1. With 6, directories
     * down to six levels below the storage root are listed, and nothing deeper.
     */
    public int maxDepth = 6;
    /**
     * Cast to ScanCallback2 at every use, so any other ScanListener leads to a ClassCastException.
     */
    public ScanListener callback;
    /**
     * Empty accepts all three kinds. Otherwise a file is kept only when its name ends with this
     * string and the string itself ends with .apk, .tmp or .log.
     */
    public String extension = "";
    /**
     * Checked before each directory entry in both loops. Once set, scanning returns early and
     * caught exceptions are no longer reported.
     */
    public boolean cancelled;

    /**
     * s must not be null, because onProgressUpdate calls isEmpty on it.
     */
    public JunkFileScanTask(ScanListener scannerCallback, String s) {
        callback = scannerCallback;
        extension = s;
    }

    /**
     * Ignores its arguments and returns true on every path, including cancellation, a missing
     * storage directory and an unreadable listing, so onPostExecute always runs the same way.
     */
    @Override
    public final Boolean doInBackground(Boolean[] aboolean) {
        File file = Environment.getExternalStorageDirectory();

        if (cancelled) {
            return true;
        }
        if (file == null) {
            return true;
        }
        if (!file.exists()) {
            return true;
        }
        // A negative maxDepth skips the scan; zero lists only the files directly in the root.
        if (maxDepth < 0) {
            return true;
        }
        File[] sub = file.listFiles();
        // listFiles gives null when the directory can't be read, and the scan then ends without an
        // error report.
        if (null == sub) return true;
        try {
            for (File aSub : sub) {
                if (cancelled) {
                    return true;
                }
                try {
                    if (aSub.isFile()) {
                        String name = aSub.getName();
                        // Every file visited, matched or not, becomes the current progress path,
                        // written from this background thread.
                        ScanProgress.currentPath = aSub.getAbsolutePath();
                        // At the root level .xlog names match too, but onProgressUpdate builds
                        // items only for .apk, .tmp and .log.
                        if (name.endsWith(".apk") || name.endsWith(".log") || name.endsWith(".xlog") || name.endsWith(".tmp")) {
                            FileEntry entry = new FileEntry();
                            entry.name = aSub.getName();
                            entry.path = aSub.getAbsolutePath();
                            entry.size = aSub.length();
                            // Waits 50 ms for each matched file, which paces publishing. An
                            // interrupt throws InterruptedException here, and the enclosing catch
                            // reports it as error 10.
                            Thread.sleep(50);
                            publishProgress(new FileEntry[]{entry});
                        }
                    } else if (maxDepth > 0) {
                        try {
                            // Subdirectories start at depth 1. The inner catch keeps one failing
                            // subtree from stopping the loop over the remaining root entries.
                            scanDirectory(aSub, 1);
                        }
                        catch (Exception exception) {
                            if (!cancelled) {
                                ScanCallback2 callback2 = (ScanCallback2) callback;
                                callback2.onError(10, exception);
                                exception.printStackTrace();
                            }
                        }
                    }
                }
                catch (Exception exception2) {
                    // A failure on one entry is reported with code 10, and the loop goes on to the
                    // next entry.
                    if (!cancelled) {
                        ScanCallback2 callback2 = (ScanCallback2) callback;
                        callback2.onError(10, exception2);
                        exception2.printStackTrace();
                    }
                }
            }
        }
        catch (Exception exception3) {
            // Catches anything thrown outside the per-entry handlers. The scan then stops and
            // still returns true.
            if (!cancelled) {
                ScanCallback2 callback2 = (ScanCallback2) callback;
                callback2.onError(10, exception3);
                exception3.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Runs on the UI thread once doInBackground returns, whether the walk finished or stopped
     * early.
     */
    @Override
    public final void onPostExecute(Boolean boolean1) {

        super.onPostExecute(boolean1);
        ScanCallback2 callback2 = (ScanCallback2) callback;
        callback2.activity.trashScanned = true;
        JunkData junkgrouplist = callback2.activity.junkData;
        for (JunkGroup group : junkgrouplist.getGroups()) {
            // Types 3, 4 and 5 are the codes onProgressUpdate gives to apk, tmp and log items, so
            // these groups get status 1 when the file walk is over.
            if (group.type == 5 || group.type == 3 || group.type == 4) {
                group.status = 1;
            }
        }
        callback2.activity.onElapsed(0);
        callback2.activity.checkAllDone();
        callback2 = (ScanCallback2) callback;
        int i = JunkScanSDKActivity.initialStep;
        callback2.activity.checkAllDone();
        ((ScanCallback2) callback).activity.checkAllDone();
    }

    /**
     * Each call carries exactly one FileEntry, because both scan loops publish single-element
     * arrays. The name suffix picks the branch: .apk gives type 3, .tmp type 4 and .log type 5.
     * Each item is added to the activity and its size is passed to onElapsed.
     */
    @Override
    public final void onProgressUpdate(FileEntry[] afileentry) {
        super.onProgressUpdate(afileentry);

        // Example: with an empty extension, cache.tmp takes only the .tmp branch. With extension
        // ".apk", the same file matches no branch.
        if (extension.isEmpty()) {
            if (afileentry[0].name.endsWith(".apk")) {
                String s = afileentry[0].name;
                String s3 = afileentry[0].path;
                long l1 = afileentry[0].size;
                PackageManager packagemanager = AddedPackageMonitor.appContext.getPackageManager();
                // An archive the package manager can't parse gives null, so no item is added and
                // onElapsed isn't called for that file.
                PackageInfo packageinfo = packagemanager.getPackageArchiveInfo(s3, 0);
                if (packageinfo != null && packageinfo.applicationInfo != null) {
                    // Pointing both source paths at the archive lets the package manager load
                    // resources such as the icon from a package that isn't installed.
                    packageinfo.applicationInfo.sourceDir = s3;
                    packageinfo.applicationInfo.publicSourceDir = s3;
                    packageinfo.applicationInfo.loadIcon(packagemanager);
                    try {
                        ScanCallback2 callback2 = (ScanCallback2) callback;
                        int i = JunkScanSDKActivity.initialStep;
                        JunkSubItem junksubitem = new JunkSubItem(3);
                        junksubitem.size = l1;
                        junksubitem.name = s;
                        junksubitem.sortKey = s3;
                        // Only the first apk item after useAnim is set gets showDetail true.
                        // Clearing the flag makes every later item false.
                        if (callback2.activity.useAnim) {
                            callback2.activity.useAnim = false;
                            junksubitem.showDetail = true;
                        } else {
                            junksubitem.showDetail = false;
                        }

                        // A second parse with GET_ACTIVITIES supplies the package name. When it
                        // returns null, the item gets no package name here.
                        PackageInfo packageInfo = MyApplication.instance.getPackageManager().getPackageArchiveInfo(s3, PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            junksubitem.packageName = packageInfo.applicationInfo.packageName;
                        }
                        junksubitem.updateTag();

                        JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                        callback2.activity.onElapsed(l1);
                    } catch (Resources.NotFoundException e) {
                        ((ScanCallback2) callback).onError(10, e);
                        e.getLocalizedMessage();
                    }
                }
            }
            // A name can end with only one of these suffixes, so at most one of the three blocks
            // runs for an entry.
            if (afileentry[0].name.endsWith(".tmp")) {
                String s = afileentry[0].name;
                String s6 = afileentry[0].path;
                long l2 = afileentry[0].size;
                ScanCallback2 callback2 = (ScanCallback2) callback;
                int i = JunkScanSDKActivity.initialStep;
                JunkSubItem junksubitem = new JunkSubItem(4);
                junksubitem.size = l2;
                junksubitem.name = s;
                // tmp and log items start with checkState 0, while apk items don't set it here.
                junksubitem.checkState = 0;
                junksubitem.sortKey = s6;
                // canNavigate does for tmp items what useAnim does for apk items: only the first
                // one after it is set shows detail.
                if (callback2.activity.canNavigate) {
                    callback2.activity.canNavigate = false;
                    junksubitem.showDetail = true;
                } else {
                    junksubitem.showDetail = false;
                }
                junksubitem.updateTag();
                JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                callback2.activity.onElapsed(l2);
            }
            if (afileentry[0].name.endsWith(".log")) {
                String s = afileentry[0].name;
                String s9 = afileentry[0].path;
                long l5 = afileentry[0].size;
                ScanCallback2 callback2 = (ScanCallback2) callback;
                int i = JunkScanSDKActivity.initialStep;
                JunkSubItem junksubitem = new JunkSubItem(5);
                junksubitem.size = l5;
                junksubitem.name = s;
                junksubitem.checkState = 0;
                junksubitem.sortKey = s9;
                // Log items never show detail.
                junksubitem.showDetail = false;
                junksubitem.updateTag();
                JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                callback2.activity.onElapsed(l5);
            }
        } else {
            // Both tests must hold. With extension ".apk", app.apk passes and app.tmp fails. With
            // "x.apk", only names ending in x.apk pass.
            if (afileentry[0].name.endsWith(extension) && extension.endsWith(".apk")) {
                String s = afileentry[0].name;
                String s2 = afileentry[0].path;
                long l = afileentry[0].size;
                PackageManager packagemanager = AddedPackageMonitor.appContext.getPackageManager();
                // As in the unfiltered branch, an archive that can't be parsed is skipped with no
                // item and no onElapsed call.
                PackageInfo packageinfo = packagemanager.getPackageArchiveInfo(s2, 0);
                if (packageinfo != null && packageinfo.applicationInfo != null) {
                    packageinfo.applicationInfo.sourceDir = s2;
                    packageinfo.applicationInfo.publicSourceDir = s2;
                    packageinfo.applicationInfo.loadIcon(packagemanager);
                    StringUtils.startBuilder(String.valueOf(packageinfo.applicationInfo.loadLabel(packagemanager)), " ").append(afileentry[0].path);
                    ScanCallback2 callback2 = (ScanCallback2) callback;
                    int i = JunkScanSDKActivity.initialStep;
                    JunkSubItem junksubitem = new JunkSubItem(3);
                    junksubitem.size = l;
                    junksubitem.name = s;
                    junksubitem.sortKey = s2;
                    if (callback2.activity.useAnim) {
                        callback2.activity.useAnim = false;
                        junksubitem.showDetail = true;
                    } else {
                        junksubitem.showDetail = false;
                    }

                    PackageInfo packageInfo = MyApplication.instance.getPackageManager().getPackageArchiveInfo(s2, PackageManager.GET_ACTIVITIES);
                    if (packageInfo != null) {
                        junksubitem.packageName = packageInfo.applicationInfo.packageName;
                    }
                    junksubitem.updateTag();

                    JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                    callback2.activity.onElapsed(l);
                }
            }
            // Same as the unfiltered .tmp branch, reached only when the extension itself ends with
            // .tmp.
            if (afileentry[0].name.endsWith(extension) && extension.endsWith(".tmp")) {
                String s = afileentry[0].name;
                String s7 = afileentry[0].path;
                long l3 = afileentry[0].size;
                ScanCallback2 callback2 = (ScanCallback2) callback;
                int i = JunkScanSDKActivity.initialStep;
                JunkSubItem junksubitem = new JunkSubItem(4);
                junksubitem.size = l3;
                junksubitem.name = s;
                junksubitem.checkState = 0;
                junksubitem.sortKey = s7;
                if (callback2.activity.canNavigate) {
                    callback2.activity.canNavigate = false;
                    junksubitem.showDetail = true;
                } else {
                    junksubitem.showDetail = false;
                }

                junksubitem.updateTag();

                JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                callback2.activity.onElapsed(l3);
            }
            // Same as the unfiltered .log branch, reached only when the extension itself ends with
            // .log.
            if (afileentry[0].name.endsWith(extension) && extension.endsWith(".log")) {
                String s = afileentry[0].name;
                String s8 = afileentry[0].path;
                long l4 = afileentry[0].size;
                ScanCallback2 callback2 = (ScanCallback2)callback;
                int i = JunkScanSDKActivity.initialStep;
                JunkSubItem junksubitem = new JunkSubItem(5);
                junksubitem.size = l4;
                junksubitem.name = s;
                junksubitem.checkState = 0;
                junksubitem.sortKey = s8;
                junksubitem.showDetail = false;
                junksubitem.updateTag();

                JunkScanSDKActivity.addSubItem(callback2.activity, junksubitem);
                callback2.activity.onElapsed(l4);
            }
        }
    }

    /**
     * Lists file1 at depth i and publishes matching files, descending into subdirectories while i
     * is below maxDepth. Example with maxDepth 6: a folder at depth 6 is listed, but its
     * subfolders are skipped because 6 < 6 is false.
     */
    public final void scanDirectory(File file1, int i) {
        if (cancelled) {
            return;
        }
        // A path that no longer exists, or a depth past maxDepth, returns with no work and no
        // report.
        if (file1.exists() && i <= maxDepth) {
            File[] afile = file1.listFiles();
            if (afile == null) {
                return;
            }
            try {
                int j = afile.length;
                int k = 0;
                // The do loop walks afile by index k and ends at k >= j. It returns at once when
                // cancelled.
                do {
                    if (k >= j) {
                        break;
                    }
                    File file2 = afile[k];
                    if (cancelled) {
                        return;
                    }
                    try {
                        if (file2.isFile()) {
                            String s = file2.getName();
                            ScanProgress.currentPath = file2.getAbsolutePath();
                            // Only .apk, .log and .tmp match below the root.
                            if (s.endsWith(".apk") || s.endsWith(".log") || s.endsWith(".tmp")) {
                                FileEntry fileentry = new FileEntry();
                                fileentry.name = file2.getName();
                                fileentry.path = file2.getAbsolutePath();
                                fileentry.size = file2.length();
                                // Same 50 ms pacing as the root loop. An interrupt is caught and
                                // reported as error 10.
                                Thread.sleep(50);
                                publishProgress(new FileEntry[]{
                                        fileentry
                                });
                            }
                        } else if (i < maxDepth) {
                            try {
                                // The depth grows by one per level. This catch keeps a failing
                                // subfolder from ending the loop over its siblings.
                                scanDirectory(file2, i + 1);
                            }
                            catch (Exception exception) {
                                if (!cancelled) {
                                    ScanCallback2 callback2 = (ScanCallback2) callback;
                                    callback2.onError(10, exception);
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                    catch (Exception exception3) {
                        // A failure on one entry is reported with code 10, and the loop moves on
                        // to the next entry.
                        if (!cancelled) {
                            ScanCallback2 callback2 = (ScanCallback2) callback;
                            callback2.onError(10, exception3);
                            exception3.printStackTrace();
                        }
                    }
                    k++;
                } while (true);
            }
            catch (Exception exception1) {
                // Catches failures outside the per-entry handling, which ends the walk of this
                // directory only. The caller's loop continues.
                if (!cancelled) {
                    ScanCallback2 callback2 = (ScanCallback2) callback;
                    callback2.onError(10, exception1);
                    exception1.printStackTrace();
                }
            }
        }
    }
}
