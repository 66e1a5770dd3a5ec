/*
 * Background task that gathers video files and reports each one to a listener as it is found.
 * doInBackground first queries the MediaStore video table, dropping rows whose paths fall under
 * the excluded directory tables. It then records the scan start time and the storage roots, and
 * walks installed non-system packages against packageNames to read per-app folders whose info JSON
 * files describe stored videos. Every item goes out through publishProgress to onProgressUpdate on
 * the main thread, and onPostExecute reports finished or failed. Both callbacks cast the listener
 * to MediaScanCallback, so a listener that does not implement it makes the cast throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoScanTask extends AsyncTask<Void, MediaFile, Boolean> {
    public Context context;
    /**
     * Keyed by package name; a non-null entry here skips the linear label search in
     * buildMediaFile.
     */
    public HashMap<String, String> labelCache;
    public ScanListener listener;
    /**
     * Non-system installed packages collected once in the constructor; an empty list makes
     * scanPackages match nothing.
     */
    public List<PackageInfo> packages;
    /**
     * The primary root first, then each extra storage path that differs from it; scanPackages does
     * nothing while this is null or empty.
     */
    public ArrayList<String> scanPaths;
    /**
     * Set after the media query, so buildMediaFile can subtract stored finish and last-play times
     * from it.
     */
    public long scanStartTime;
    /**
     * The last extra storage path that differs from storageRoot; it stays null until
     * doInBackground fills it in.
     */
    public String secondaryRoot;
    public String storageRoot;

    // Encoded directory and package name tables
    public static String[] primaryDirs = {
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode(""))
    };
    public static String[] extraDirs = {
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode(""))
    };
    /**
     * Directory names joined onto secondaryRoot by isExcludedPath, in the same way primaryDirs are
     * joined onto storageRoot.
     */
    public static String[] secondaryDirs = {
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode(""))
    };
    /**
     * Compared index by index in scanPackages; entries 1 and 2 pair with primaryDirs at the same
     * index.
     */
    public static String[] packageNames = {
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode("")),
        new String(ObfuscatedStrings.decode(""))
    };
    /**
     * Used both as a MediaStore projection column and as the JSON key that fills the title in
     * buildMediaFile.
     */
    public String titleKey = "title";

    public VideoScanTask(Context ctx, ScanListener listener) {
        this.context = ctx;
        this.listener = listener;
        
        Context appContext = ctx.getApplicationContext();
        ArrayList<PackageInfo> packageList = new ArrayList();
        try {
            PackageManager pm = appContext.getPackageManager();
            // 128 is the PackageManager GET_META_DATA flag, and bit 1 of applicationInfo.flags
            // tested below is the system-app flag.
            List<PackageInfo> installedPackages = pm.getInstalledPackages(128);
            for (PackageInfo pkg : installedPackages) {
                // Keep only non-system apps
                if (pkg != null && pkg.applicationInfo != null && (pkg.applicationInfo.flags & 1) == 0) {
                    packageList.add(pkg);
                }
            }
        } catch (RuntimeException e) {
            // If the package manager throws, the task carries on with no packages, so only the
            // media query contributes items.
            packageList = new ArrayList();
        }
        this.packages = packageList;
        // Primary external storage root, used as the prefix for excluded paths and per-app
        // folders.
        this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.secondaryRoot = null;
        this.scanStartTime = 0L;
        this.scanPaths = null;
        this.labelCache = new HashMap();
    }

    /**
     * Returns true when the path starts with storageRoot/dir for any primaryDirs entry, or with
     * secondaryRoot/dir for any secondaryDirs entry. Matching is by plain prefix, so an entry
     * named abc also excludes a sibling named abcdef.
     */
    public final boolean isExcludedPath(String path) {
        for (String dir : primaryDirs) {
            if (path.startsWith(this.storageRoot + File.separator + dir)) {
                return true;
            }
        }
        for (String dir : secondaryDirs) {
            if (path.startsWith(this.secondaryRoot + File.separator + dir)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the entries one level under storageRoot/dirName, and for each one whose info file
     * holds JSON on its first line, builds a MediaFile and adds it to items and to the progress
     * stream.
     */
    public final void scanDirectory(String packageName, List<MediaFile> items, String dirName) {
        String baseDir = StringUtils.joinParts(new StringBuilder().append(this.storageRoot), File.separator, dirName);
        int index = StoragePaths.storageIndex;
        
        ArrayList<String> dirsToScan = new ArrayList();
        ArrayList found = new ArrayList();
        ArrayList<FileEntry> entries = new ArrayList();
        HashMap<String, Integer> includeExts = new HashMap<>();
        
        dirsToScan.add(baseDir);
        // Fills entries with FileEntry results for the base directory; their path fields drive the
        // loops below.
        PathScanner.collectFiltered(found, entries, dirsToScan, includeExts, true, 1);
        
        // No path filter is set, so every entry is kept
        ArrayList<String> validPaths = new ArrayList();
        String regex = null;
        if (!TextUtils.isEmpty(regex)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher("");
            for (FileEntry entry : entries) {
                String name = entry.path.toLowerCase().substring(baseDir.length());
                if (matcher.reset(name).matches()) {
                    validPaths.add(entry.path);
                }
            }
        } else {
            for (FileEntry entry : entries) {
                validPaths.add(entry.path);
            }
        }
        
        for (String path : validPaths) {
            // Each entry may carry an "info" JSON file
            String infoPath = StringUtils.joinParts(StringUtils.newBuilder(path), File.separator, "info");
            // Entries without an info file are skipped silently.
            if (new File(infoPath).exists()) {
                try {
                    // Read info JSON file
                    InputStreamReader isr = new InputStreamReader(new FileInputStream(infoPath), "UTF-8");
                    BufferedReader reader = new BufferedReader(isr);
                    // Only the first line is parsed, so the JSON object must sit on a single line;
                    // an empty first line is skipped.
                    String line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        JSONObject json = new JSONObject(line);
                        
                        baseDir.length();
                        // A null result, meaning the folder had none of the expected files, adds
                        // nothing.
                        MediaFile mediaFile = buildMediaFile(packageName, path, json);
                        if (mediaFile != null) {
                            items.add(mediaFile);
                            if (this.listener != null) {
                                try {
                                    // The 50 ms pause per item spaces out progress updates to the
                                    // main thread.
                                    Thread.sleep(50L);
                                } catch (Exception e) {
                                }
                                // Publish progress on main thread
                                publishProgress(mediaFile);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Ignore
                } catch (JSONException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Returns null when the folder holds nothing found under the given name map. Otherwise it
     * totals the folder's size, fills package, label and thumbnail, and copies known keys from the
     * JSON.
     */
    public final MediaFile buildMediaFile(String pkgName, String path, JSONObject json) {
        // Build media file with scanned metadata
        ArrayList files = new ArrayList();
        ArrayList entries = new ArrayList();
        HashMap<String, Integer> fileExts = new HashMap<>();
        fileExts.put("1.png", 0);
        fileExts.put("info", 0);
        fileExts.put("", 0);
        ArrayList<String> dirs = new ArrayList();
        dirs.add(path);
        PathScanner.collectFiltered(files, entries, dirs, fileExts, false, 1);
        if (files.isEmpty()) {
            return null;
        }

        MediaFile mediaFile = new MediaFile(MediaCategory.MYVIDEO);
        mediaFile.fileType = 3;
        mediaFile.source = 1;
        
        // stats[0] collects the byte total later copied to size; stats[1] is lowered by one for
        // each subdirectory scanned after the first level.
        long[] stats = new long[3];
        
        // Walk the folder tree level by level to total its size
        ArrayList<String> enqueued = new ArrayList();
        // dirs holds only the one path, so this loop body runs once.
        for (String dirPath : dirs) {
            File dir = new File(dirPath);
            ArrayList<String> subdirs = new ArrayList<>();
            FileScanner.scanLevel(dir, 2, null, stats, subdirs, null);
            
            // The stack keeps lists of paths in levels; each pass takes the last path of the first
            // list, drops that list once it is empty, scans the path and pushes its child
            // directories.
            FileScanner.PathStack queue = new FileScanner.PathStack((byte) 0);
            queue.push(subdirs);
            subdirs.clear();
            subdirs.trimToSize();
            
            while (!queue.isEmpty()) {
                String dequeued = null;
                if (!queue.isEmpty()) {
                    List<String> first = (List<String>) queue.levels.peek();
                    int lastIdx = first.size() - 1;
                    dequeued = first.get(lastIdx);
                    first.remove(lastIdx);
                    if (first.isEmpty()) {
                        queue.levels.removeFirst();
                    }
                }
                if (!TextUtils.isEmpty(dequeued)) {
                    File subDir = new File(dequeued);
                    FileScanner.scanLevel(subDir, 2, null, stats, subdirs, null);
                    stats[1] -= 1L;
                    queue.push(subdirs);
                    subdirs.clear();
                    subdirs.trimToSize();
                }
            }
        }
        
        mediaFile.size = stats[0];
        mediaFile.path = path;
        mediaFile.packageName = pkgName;
        
        // Load app label
        String label = "";
        // A cache hit wins; otherwise the first package with a matching name supplies the label,
        // and with no match the label stays empty.
        if (this.labelCache != null && this.labelCache.get(pkgName) != null) {
            label = this.labelCache.get(pkgName);
        } else {
            if (this.packages != null) {
                for (PackageInfo pkg : this.packages) {
                    if (pkg != null && pkg.packageName.equals(pkgName)) {
                        label = pkg.applicationInfo.loadLabel(this.context.getApplicationContext().getPackageManager()).toString();
                        break;
                    }
                }
            }
        }
        mediaFile.appName = label;
        
        // Thumbnail image path
        String iconPath = StringUtils.joinParts(StringUtils.newBuilder(path), File.separator, "1.png");
        mediaFile.thumbnailPath = iconPath;
        
        // Parse JSON key-value pairs
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(this.titleKey)) {
                    mediaFile.title = json.getString(key);
                } else if (key.equals("finishtime")) {
                    long finishTime = json.getLong(key);
                    // Zero is treated as absent and leaves the default. Example: with
                    // scanStartTime 1,000,000 and finishtime 400,000, age becomes 600,000.
                    if (finishTime != 0) {
                        mediaFile.age = this.scanStartTime - finishTime;
                    }
                } else if (key.equals("lastPlayTime")) {
                    long lastPlay = json.getLong(key);
                    if (lastPlay != 0) {
                        mediaFile.lastPlayAge = this.scanStartTime - lastPlay;
                    }
                } else if (key.equals("playTime")) {
                    // Both values are multiplied by 1000, so 90 becomes 90,000.
                    mediaFile.playTime = json.getLong(key) * 1000L;
                } else if (key.equals("seconds")) {
                    mediaFile.duration = json.getLong(key) * 1000L;
                }
            }
        } catch (JSONException e) {
        }
        return mediaFile;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        try {
            queryMediaProvider(null);
            this.scanStartTime = System.currentTimeMillis();
            this.scanPaths = new ArrayList<>();
            this.scanPaths.add(this.storageRoot);
            StoragePathProvider provider = new StoragePathProvider();
            ArrayList<String> extraPaths = provider.getStoragePaths();
            if (extraPaths != null) {
                for (String extraPath : extraPaths) {
                    // Skipping the primary root keeps it from being listed twice; with several
                    // extra paths, secondaryRoot ends up as the last one.
                    if (!extraPath.equals(this.storageRoot)) {
                        this.secondaryRoot = extraPath;
                        this.scanPaths.add(extraPath);
                    }
                }
            }
            scanPackages();
            return true;
        } catch (Throwable th) {
            // Any throwable here becomes false, which onPostExecute turns into onScanFailed.
            return false;
        }
    }

    /**
     * Publishes one MediaFile per MediaStore video row of positive size whose path is not
     * excluded, and returns true on every path out.
     */
    public final boolean queryMediaProvider(QueryOptions options) {
        try {
            // Column positions 0 to 9 in this array are the indices read from the cursor below.
            String[] sdkProjection = new String[]{"", "_data", "_size", "duration", "date_modified", "date_added", "_display_name", titleKey, "resolution", "mime_type"};
            String[] projection;
            if (Build.VERSION.SDK_INT >= 29) {
                projection = sdkProjection;
            } else {
                projection = new String[]{"", "_data", "_size", "duration", "date_modified", "date_added", "_display_name", titleKey, "resolution", "mime_type"};
            }
            Uri uri = MediaStore.Video.Media.getContentUri("external");
            ContentResolver resolver = this.context.getContentResolver();
            String selection = "_size > 0";
            Cursor cursor = resolver.query(uri, projection, selection, null, null);
            // A null cursor counts as success with no items.
            if (cursor == null) return true;
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(0);
                        String filePath = cursor.getString(1);
                        String name = cursor.getString(6);
                        
                        // On API 29+, derive the path from the content URI, preferring existing camera or movie files
                        if (Build.VERSION.SDK_INT >= 29) {
                            String idStr = "";
                            int idx = cursor.getColumnIndexOrThrow(idStr);
                            long mediaId = cursor.getLong(idx);
                            Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            Uri contentUri = Uri.withAppendedPath(mediaUri, "" + mediaId);
                            filePath = contentUri.getPath();
                            // The Movies path is checked last, so it wins when a file of that name
                            // exists in both folders.
                            String cameraPath = "/sdcard/DCIM/Camera/" + name;
                            if (new File(cameraPath).exists()) {
                                filePath = cameraPath;
                            }
                            String moviePath = "/sdcard/Movies/" + name;
                            if (new File(moviePath).exists()) {
                                filePath = moviePath;
                            }
                        }
                        
                        long size = cursor.getLong(2);
                        int duration = cursor.getInt(3);
                        long dateModified = cursor.getLong(4);
                        long dateAdded = cursor.getLong(5);
                        String title = cursor.getString(7);
                        String res = cursor.getString(8);
                        String mimeType = cursor.getString(9);
                        
                        if (TextUtils.isEmpty(filePath) || isExcludedPath(filePath)) {
                            // In a do-while, continue jumps to the moveToNext test, so a skipped
                            // row does not end the loop.
                            continue;
                        }
                        MediaFile mediaFile = new MediaFile(MediaCategory.MYVIDEO);
                        mediaFile.fileType = 3;
                        mediaFile.id = id;
                        mediaFile.path = filePath;
                        mediaFile.size = size;
                        mediaFile.duration = duration;
                        // date_modified is in seconds and is scaled to milliseconds before
                        // subtracting from the current time; for example, a date_modified of 100
                        // becomes 100,000 ms.
                        mediaFile.age = new Date().getTime() - dateModified * 1000L;
                        mediaFile.dateAdded = dateAdded;
                        // The title is taken from the display name, not from the title column read
                        // above.
                        mediaFile.title = name;
                        mediaFile.mimeType = mimeType;
                        
                        if (this.listener != null) {
                            // 47 is the character code for a slash.
                            int lastSlash = filePath.lastIndexOf(47);
                            if (lastSlash >= 0) {
                                String parentDir = filePath.substring(lastSlash);
                            }
                            Thread.sleep(50L);
                            // Each publishProgress call carries one item, which onProgressUpdate
                            // forwards.
                            publishProgress(mediaFile);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception mid-iteration, including an interrupted sleep, closes the cursor
                // and still returns true, so items already published stand and doInBackground
                // carries on.
                e.printStackTrace();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return true;
            } catch (Throwable th) {
                // Non-Exception throwables close the cursor and are rethrown to the outer handler,
                // which prints them.
                cursor.close();
                throw th;
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return true;
    }

    /**
     * For each package, the first matching packageNames index decides the action: indices 1 and 2
     * scan the matching primaryDirs folder, and the rest call CategoryScanner.scan. Packages that
     * match no entry are skipped.
     */
    public final void scanPackages() {
        // Match installed apps against the known package names
        if (this.packages != null && this.scanPaths != null && !this.scanPaths.isEmpty()) {
            for (PackageInfo pkg : this.packages) {
                String pkgName = pkg.packageName;
                // A fresh list per package; scanDirectory adds to it and also reports each item
                // through publishProgress.
                ArrayList<MediaFile> items = new ArrayList();
                
                if (pkgName.equals(packageNames[0])) {
                    String name0 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[1])) {
                    scanDirectory(pkgName, items, primaryDirs[1]);
                } else if (pkgName.equals(packageNames[2])) {
                    scanDirectory(pkgName, items, primaryDirs[2]);
                } else if (pkgName.equals(packageNames[3])) {
                    String name3 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[4])) {
                    String name4 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[5])) {
                    String name5 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[6])) {
                    String name6 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[7])) {
                    String name7 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[8])) {
                    String name8 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                } else if (pkgName.equals(packageNames[9])) {
                    String name9 = new String(ObfuscatedStrings.decode(""));
                    CategoryScanner.scan();
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // Runs on the main thread after doInBackground; true reports onScanFinished for VIDEO, and
        // false reports onScanFailed.
        super.onPostExecute(result);
        if (this.listener != null) {
            if (result.booleanValue()) {
                ((MediaScanCallback) this.listener).onScanFinished(MediaCategory.VIDEO);
            } else {
                ((MediaScanCallback) this.listener).onScanFailed();
            }
        }
    }

    @Override
    public final void onProgressUpdate(MediaFile... values) {
        super.onProgressUpdate(values);
        if (this.listener != null) {
            ((MediaScanCallback) this.listener).onItemFound(MediaCategory.VIDEO, values[0]);
        }
    }
}
