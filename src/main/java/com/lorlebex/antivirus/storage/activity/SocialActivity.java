/*
 * Lists the installed apps whose package is on a fixed list of social apps, keeps one entry per
 * app in static maps, and shows them in a vertical list while a media scan totals each app's image
 * and video files. On a first visit it clears the static media maps, picks a storage root, and
 * runs the scan on an I/O thread, with results delivered on the main thread, while a progress bar
 * animates toward 70–79%. onScanComplete finishes the bar and writes per-app totals once both the
 * animation and the scan are marked done, then sets a static flag. Later instances, and returns
 * from other activities, skip the scan and rebuild the totals from the stored maps.
 */
package com.lorlebex.antivirus.storage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;
import unnamed.AddedPackageMonitor;
import unnamed.AdLoadCallback;
import unnamed.ActivityHelper;
import unnamed.AnimatorEndListener;
import unnamed.AppEntry;
import unnamed.BaseActivity2;
import unnamed.BigFileScanner;
import unnamed.ErrorLogger;
import unnamed.FileHelper;
import unnamed.GalleryItem;
import unnamed.IoUtils;
import unnamed.MediaScanner;
import unnamed.OnCompleteAction;
import unnamed.OnErrorConsumer;
import unnamed.OnNextConsumer;
import unnamed.Region2;
import unnamed.SocialAdapter;
import unnamed.SocialAnimationUpdater;
import unnamed.StatusBarHelper;
import unnamed.StorageFileItem;
import unnamed.StringUtils;
import unnamed.CommonUtils;

public class SocialActivity extends BaseActivity2 {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    public int progressStart;
    public ArrayList<String> packageNames = new ArrayList<>();
    public SocialAdapter adapter;
    public ActivityHelper helper;
    public boolean firstLoad = true;
    public static boolean resultsApplied;
    /**
     * Static, so entries and their results outlive this activity instance and are shared by later
     * ones in the same process; keyed by package name.
     */
    public static ConcurrentHashMap<String, AppEntry> appEntries = new ConcurrentHashMap<>();


    /**
     * Per-package lists of image files found; the maps below hold per-package counts and byte
     * totals, and all of them are cleared at the start of each first-visit scan.
     */
    public static ConcurrentHashMap<String, ArrayList<GalleryItem>> imageFiles = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, ArrayList<GalleryItem>> videoFiles = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> imageCounts = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> videoCounts = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Long> imageSizes = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Long> videoSizes = new ConcurrentHashMap<>();



    /**
     * Both this flag and scanDone must be true before onScanComplete does anything.
     */
    public boolean animationDone;
    public boolean scanDone;
    public Disposable disposable;
    /**
     * Storage root chosen in initViews; null when external storage is not mounted and no writable
     * mount point was found.
     */
    public String storagePath;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_social);
        final int statusColor = this.getResources().getColor(R.color.tab);
        try{
            StatusBarHelper.setStatusBarColor(this, statusColor);
        } catch (Exception e) {}
        recyclerView = findViewById(R.id.rv_main);
        progressBar = findViewById(R.id.pb_main);
        // Start the progress animation
        Random random = new Random();
        // Animates from 0 to a random target of 70 to 79 percent, so the bar never fills during
        // the scan; if nextInt returns 4, the target is 74. The span up to 100 is covered later by
        // the finish animation in onScanComplete, which starts from progressStart.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, random.nextInt(10) + 70);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new SocialAnimationUpdater(this));
        progressAnimator.setDuration(17000);
        progressAnimator.start();
        // Kept in the inherited animators list, where the finish animator is also added later.
        animators.add(progressAnimator);
        try {
            PackageManager pkManager = this.getPackageManager();
            // Flag 0 asks for no extra package details; only packageName and applicationInfo are
            // used below.
            List<PackageInfo> packages = pkManager.getInstalledPackages(0);
            ArrayList<String> socialPackages = CommonUtils.getSocialAppPackages();
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo pkInfo = packages.get(i);
                // Only packages on the list from CommonUtils.getSocialAppPackages get an entry,
                // and packageNames keeps them in the order the package manager returns them, which
                // sets the adapter's row order.
                if(socialPackages.contains(pkInfo.packageName)) {
                    AppEntry entry = new AppEntry();
                    entry.label = pkInfo.applicationInfo.loadLabel(pkManager).toString();
                    entry.packageName = pkInfo.packageName;
                    // Default drawable for any listed package that none of the cases below
                    // matches.
                    int icon = R.drawable.storage_icon_facebook;
                    switch (pkInfo.packageName) {
                        case "com.whatsapp":
                            icon = R.drawable.storage_icon_whats_app;
                            break;
                        case "com.tencent.mm":
                            icon = R.drawable.storage_icon_we_chat;
                            break;
                        case "jp.naver.line.android":
                            icon = R.drawable.storage_icon_line;
                            break;
                        case "com.facebook.orca":
                            icon = R.drawable.storage_icon_messenger;
                            break;
                        case "com.tencent.mobileqq":
                            icon = R.drawable.storage_icon_qq;
                            break;
                        case "com.snapchat.android":
                            icon = R.drawable.storage_icon_snapchat;
                            break;
                        case "com.twitter.android":
                            icon = R.drawable.storage_icon_twitter;
                            break;
                        case "com.sina.weibo":
                            icon = R.drawable.storage_icon_weibo;
                            break;
                    }
                    entry.iconRes = icon;
                    // Every app gets the same warning text.
                    entry.warnText = getResources().getString(R.string.social_warn);
                    packageNames.add(pkInfo.packageName);
                    // On a first visit every entry is replaced by a fresh one; on a repeat visit
                    // an existing entry keeps its cache paths, sizes and totals, and only packages
                    // seen for the first time get a new entry.
                    if (!resultsApplied || !appEntries.containsKey(pkInfo.packageName)) {
                        appEntries.put(pkInfo.packageName, entry);
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway through leaves the packages found so far in the list, and the
            // adapter is still built below.
            ErrorLogger.logError(e);
        }
        adapter = new SocialAdapter(this, packageNames);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Taken when no scan in this process has reached onScanComplete yet.
        if (!resultsApplied) {
            MyApplication app = MyApplication.instance;
            AddedPackageMonitor.register(this, Region2.INTL, new AdLoadCallback(this));
            // Cleared so values left by an earlier scan that never completed are not added to this
            // one.
            imageCounts.clear();
            videoCounts.clear();
            imageSizes.clear();
            videoSizes.clear();
            imageFiles.clear();
            videoFiles.clear();

            ArrayList<StorageFileItem> bigFiles = BigFileScanner.bigFiles;

            String result = null;
            String state = Environment.getExternalStorageState();

            // When external storage is mounted, its directory is the root and the mount-table
            // fallback is skipped.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                result = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).getAbsolutePath();
            } else {
                String[] vold = new String[0];
                try {
                    // Splits the mount table on single spaces; if the file can't be read, the
                    // array stays empty, no mount points are found and result ends up null.
                    vold = IoUtils.readFile(new File("/etc/vold.fstab")).split(" ");
                } catch (IOException e) { }
                ArrayList<String> mountPoints = new ArrayList<>();
                for(int i=0; i < vold.length; i++) {
                    if(vold[i].contains("dev_mount")) {
                        // The second token after a "dev_mount" token is taken as the mount path:
                        // for the tokens "dev_mount", "sdcard", "/mnt/sdcard" that is
                        // "/mnt/sdcard", which is kept only if it exists.
                        if(new File(vold[i+2]).exists()) {
                            mountPoints.add(vold[i+2]);
                        }
                    }
                }
                // The last writable mount point decides: kept if a test folder can be created there
                String newFolder = null;
                for (String mountPoint : mountPoints) {

                    File root = new File(mountPoint);

                    if (root.isDirectory() && root.canWrite()) {
                        newFolder = root.getAbsolutePath();
                        // A timestamp to the second gives the test folder a name unlikely to clash
                        // with an existing folder.
                        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
                        File newTestFile = new File(newFolder, StringUtils.concat("test_", timeStamp));

                        // A successful mkdirs shows the mount point accepts new folders; the test
                        // folder is removed at once, and a failure drops the candidate.
                        if (newTestFile.mkdirs()) {
                            FileHelper.delete(newTestFile);
                        } else {
                            newFolder = null;
                        }
                    }
                }
                result = newFolder != null ? new File(newFolder).getAbsolutePath() : null;
            }
            storagePath = result;
            // BUFFER holds every item the scanner emits until the main thread consumes it.
            // subscribeOn runs the scan on an I/O thread, observeOn moves the three consumers,
            // each built with this activity, to the main thread, and RequestMax requests
            // everything up front. The Disposable is kept so onDestroy can stop the stream.
            disposable =  new FlowableCreate<>(new MediaScanner(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new OnNextConsumer(this),
                            new OnErrorConsumer(this),
                            new OnCompleteAction(this),
                            RequestMax.INSTANCE
                    );

        } else {
            // Repeat visit: totals come straight from the stored maps. Every listed package needs
            // a value in all four count maps, because each value is unboxed.
            for (int i = 0; i < packageNames.size(); i++) {
                String pkg = packageNames.get(i);
                AppEntry entry = appEntries.get(pkg);
                int totalCount = imageCounts.get(pkg);
                totalCount += videoCounts.get(pkg);
                // Totals add the entry's cache path count to both media counts, and its cacheSize
                // to both byte totals; for example, 3 cache paths, 10 images and 2 videos give 15.
                entry.totalCount = entry.cachePaths.size() + totalCount;
                long totalSize = imageSizes.get(pkg);
                totalSize += videoSizes.get(pkg);
                entry.totalSize = entry.cacheSize + totalSize;
                entry.loaded = true;
                appEntries.put(pkg, entry);
            }
            // Redraws every row so each one shows its loaded totals.
            adapter.notifyItemRangeChanged(0, packageNames.size());

            // No scan runs on this path, so the bar is hidden at once.
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Walks a directory tree breadth-first and adds each image or video file found to the matching
     * list, growing the one-element arrays, which act as output parameters. The lists and arrays
     * are only added to, never reset, so a caller can sum several folders into one set. A file
     * that does not exist leaves everything unchanged, and a folder that can't be listed is
     * skipped. Example: a folder holding a.jpg of 100 bytes and sub/b.mp4 of 500 bytes adds a.jpg
     * first, then b.mp4 once sub leaves the queue, giving 1 image of 100 bytes and 1 video of 500
     * bytes.
     */
    public final void collectMediaFiles(File file, ArrayList<GalleryItem> imageFiles,
                              ArrayList<GalleryItem> videoFiles,
                              long[] imageBytes, int[] imageCount,
                              long[] videoBytes, int[] videoCount) {
        String directoryPath = file.getAbsolutePath();
        if (file.exists()) {
            // Queue of folders still to read: folders are appended at the end and taken from the
            // front.
            LinkedList<File> list = new LinkedList<File>();
            File[] files = file.listFiles();
            if (files != null) {
                for (File resolveFile : files) {
                    if (resolveFile.isDirectory()) {
                        list.add(resolveFile);
                    } else {
                        String fileName = resolveFile.getName();
                        // Each file is tested against the image extensions and then, separately,
                        // against the video extensions.
                        if (fileName.toLowerCase().endsWith(".jpg")
                                || fileName.endsWith(".png")
                                || fileName.endsWith(".gif")
                                || fileName.endsWith(".webp")
                                || fileName.endsWith(".bmp")
                                || fileName.endsWith(".jpeg")) {
                            String filePath = resolveFile.getAbsolutePath();
                            GalleryItem item = new GalleryItem();
                            item.file = resolveFile;
                            imageFiles.add(item);
                            imageBytes[0] += resolveFile.length();
                            imageCount[0]++;
                        }

                        if (fileName.toLowerCase().endsWith(".mp4")
                                || fileName.endsWith(".3gp")
                                || fileName.endsWith(".wmv")
                                || fileName.endsWith(".mov")
                                || fileName.endsWith(".avi")
                                || fileName.endsWith(".vob")
                                || fileName.endsWith(".mkv")
                                || fileName.endsWith(".ts")
                                || fileName.endsWith(".webm")
                                || fileName.endsWith(".flv")
                                || fileName.endsWith(".mpg")) {

                            String filePath = resolveFile.getAbsolutePath();
                            GalleryItem item = new GalleryItem();
                            item.file = resolveFile;
                            videoFiles.add(item);
                            videoBytes[0] += resolveFile.length();
                            videoCount[0]++;
                        }
                    }
                }
                // Runs the same tests as the first level on each queued folder until the queue
                // empties; subfolders found here are queued in turn.
                while (!list.isEmpty()) {
                    File resolveFile = list.removeFirst();
                    files = resolveFile.listFiles();
                    if (files != null) {
                        for (File file2 : files) {
                            if (file2.isDirectory()) {
                                list.add(file2);
                            } else {
                                String fileName = file2.getName();
                                if (fileName.toLowerCase().endsWith(".jpg")
                                        || fileName.endsWith(".png")
                                        || fileName.endsWith(".gif")
                                        || fileName.endsWith(".webp")
                                        || fileName.endsWith(".bmp")
                                        || fileName.endsWith(".jpeg")) {
                                    String filePath = file2.getAbsolutePath();
                                    GalleryItem item = new GalleryItem();
                                    item.file = file2;
                                    imageFiles.add(item);
                                    imageBytes[0] += file2.length();
                                    imageCount[0]++;
                                    String message = imageBytes+"";
                                }

                                if (fileName.toLowerCase().endsWith(".mp4")
                                        || fileName.endsWith(".3gp")
                                        || fileName.endsWith(".wmv")
                                        || fileName.endsWith(".mov")
                                        || fileName.endsWith(".avi")
                                        || fileName.endsWith(".vob")
                                        || fileName.endsWith(".mkv")
                                        || fileName.endsWith(".ts")
                                        || fileName.endsWith(".webm")
                                        || fileName.endsWith(".flv")
                                        || fileName.endsWith(".mpg")) {

                                    String filePath = file2.getAbsolutePath();
                                    GalleryItem item = new GalleryItem();
                                    item.file = file2;
                                    videoFiles.add(item);
                                    videoBytes[0] += file2.length();
                                    videoCount[0]++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing unless both animationDone and scanDone are true. It then replaces the
     * scan-phase animation with a 500 ms linear one from progressStart to 100 that ends in
     * AnimatorEndListener, sets the static resultsApplied so later instances skip the scan, and
     * writes each listed package's totals from the static maps before refreshing all rows.
     */
    public static void onScanComplete(SocialActivity activity) {
        if (activity.animationDone && activity.scanDone) {
            activity.progressAnimator.cancel();
            ObjectAnimator finishAnimator = ObjectAnimator.ofInt(activity.progressBar, "progress", activity.progressStart, 100);
            finishAnimator.setInterpolator(new LinearInterpolator());
            finishAnimator.setDuration(500);
            finishAnimator.addListener(new AnimatorEndListener(activity));
            finishAnimator.start();
            activity.animators.add(finishAnimator);

            // Set before the totals are written; from here on, initViews and onActivityResult take
            // the stored-results path.
            resultsApplied = true;

            if (appEntries != null) {
                int size = activity.packageNames.size();

                for (int i = 0; i < activity.packageNames.size(); i++) {
                    String pkg = activity.packageNames.get(i);
                    AppEntry entry = appEntries.get(pkg);
                    // Same sum as in initViews: the cache path count plus image and video counts,
                    // and cacheSize plus image and video bytes.
                    int totalCount = imageCounts.get(pkg);
                    totalCount += videoCounts.get(pkg);
                    entry.totalCount = entry.cachePaths.size() + totalCount;
                    long totalSize = imageSizes.get(pkg);
                    totalSize += videoSizes.get(pkg);
                    entry.totalSize = entry.cacheSize + totalSize;
                    entry.loaded = true;
                    appEntries.put(pkg, entry);
                }
                activity.adapter.notifyItemRangeChanged(0, activity.packageNames.size());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultsApplied) {
            for (int i = 0; i < packageNames.size(); i++) {
                String pkg = packageNames.get(i);
                AppEntry entry = appEntries.get(pkg);
                int totalCount = imageCounts.get(pkg);
                totalCount += videoCounts.get(pkg);
                entry.totalCount = entry.cachePaths.size() + totalCount;
                long totalSize = imageSizes.get(pkg);
                totalSize += videoSizes.get(pkg);
                entry.totalSize = entry.cacheSize + totalSize;
                entry.loaded = true;
                appEntries.put(pkg, entry);
            }
            adapter.notifyItemRangeChanged(0, packageNames.size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan stream so no more items are delivered to this destroyed activity; on a
        // repeat visit no scan was started and disposable stays null.
        CommonUtils.disposeQuietly(disposable);
    }
}
