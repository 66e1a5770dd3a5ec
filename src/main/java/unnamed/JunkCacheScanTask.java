/*
 * Scans installed apps for cache folders on a background thread and streams the results, one
 * package at a time, to the junk scan screen. doInBackground lists the installed packages, labels
 * each one and hashes its package name with MD5. It then looks up the stored cache paths for each
 * package in a SQLite table through queryCachePaths, measures them on disk and publishes one
 * CacheBean for each package with a nonzero total. onProgressUpdate drops duplicate paths and adds
 * a list group to the activity, and onPostExecute selects all cache entries and asks the activity
 * whether every scan has finished. The callback is always cast to ScanCallback2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class JunkCacheScanTask extends AsyncTask<Void, CacheBean, Boolean> {
    /**
     * Static maps keyed by package name. They are shared by every task instance and are never
     * cleared here: labelCache holds the application label, and pathCache maps each package to its
     * own name.
     */
    public static HashMap<String, String> labelCache = new HashMap<>();
    public static HashMap<String, String> pathCache = new HashMap<>();

    public ScanListener callback;
    public Context context;
    public CacheScanListener listener;

    public JunkCacheScanTask(Context ctx, CacheScanListener l, ScanListener callback) {
        new StoragePaths();
        this.context = ctx;
        this.callback = callback;
        this.listener = l;
    }

    /**
     * Reads the path column of every appcache row whose package equals the key. If the database
     * can't be opened, it reports error 11 and returns null. If reading throws, it reports the
     * exception and returns the paths gathered so far.
     */
    public final List<String> queryCachePaths(String pkg) {
        String tableName = "appcache";
        List<String> paths = new ArrayList<String>();
        SQLiteDatabase db = ApiChecker.openDatabase("e");
        if (db == null) {
            ((ScanCallback2) callback).onError(11, null);
            return null;
        }

        // pkg + "" binds the string "null" when the key is null, rather than a null argument.
        Cursor cs = db.rawQuery("select * from " + tableName + " where package = ?", new String[]{pkg + ""});
        try {
            if (cs.moveToFirst()) {
                while (!cs.isAfterLast()) {
                    String path = cs.getString(cs.getColumnIndex("path"));
                    paths.add(path);
                    cs.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
            ((ScanCallback2) callback).onError(11, ex);
        } finally {
            // The cursor and the database are both closed on success and on failure once the open
            // has worked.
            if (cs != null) {
                cs.close();
            }
            db.close();
        }
        return paths;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        Collection<ScanBean> rsts = null;
        PackageManager pkgManager = context.getPackageManager();
        final List<PackageInfo> appList = pkgManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        final List<AppBean> appBeanList =
                new ArrayList<AppBean>(appList.size());
        for (PackageInfo pi : appList) {
            AppBean appBean = new AppBean();
            appBean.packageName = pi.packageName;
            // The label falls back to the package name when the lookup fails or yields no
            // ApplicationInfo.
            try {
                ApplicationInfo ai = pkgManager.getApplicationInfo(pi.packageName, 0);
                if (ai != null) {
                    appBean.appName = String.valueOf(pkgManager.getApplicationLabel(ai));
                } else {
                    appBean.appName = pi.packageName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                appBean.appName = pi.packageName;
            }
            appBeanList.add(appBean);
            // This label comes from the PackageInfo's own applicationInfo, not from the one looked
            // up above.
            labelCache.put(appBean.packageName, pkgManager.getApplicationLabel(pi.applicationInfo).toString());
            pathCache.put(appBean.packageName, pi.packageName);
        }

        if (appBeanList.size() > 0 && !appBeanList.isEmpty()) {
            final Collection<ScanBean> beans = new ArrayList<ScanBean>(appBeanList.size());
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
            }

            for (AppBean bean : appBeanList) {
                ScanBean scanBean = new ScanBean();
                scanBean.appBean = bean;
                scanBean.language = "en";
                scanBean.result = new ScanResult();

                PkgCacheQueryData appItem = new PkgCacheQueryData();
                md.update(bean.packageName.getBytes());
                byte[] dd = md.digest();
                md.reset();

                // hex encoding of the package name digest
                String v;
                if (dd == null) {
                    v = null;
                } else if (dd.length == 0) {
                    v = "";
                } else {
                    // Each byte becomes two characters, high nibble first: 0xAB gives
                    // HEX_CHARS[10] and then HEX_CHARS[11], so a 16-byte MD5 digest gives 32
                    // characters.
                    char[] hex = new char[dd.length * 2];
                    for (int i = 0; i < dd.length; i++) {
                        hex[i * 2] = HexUtils.HEX_CHARS[(dd[i] & 0xf0) >>> 4];
                        hex[i * 2 + 1] = HexUtils.HEX_CHARS[dd[i] & 0xf];
                    }
                    v = new String(hex);
                }
                appItem.mPkgNameMd5 = v;

                long d1 = 0l;
                // Folds the first eight digest bytes big-endian, so bytes 01 02 03 04 05 06 07 08
                // give 0x0102030405060708. The & 0xff stops negative bytes from sign-extending.
                // The value stays 0 unless the digest is exactly 16 bytes.
                if (dd != null && dd.length == 16) {
                    for (int i = 0; i < 8; i++) {
                        d1 = (d1 << 8) | (dd[i] & 0xff);
                    }
                }
                appItem.mPkgNameMd5High64Bit = d1;

                scanBean.digest = appItem;
                beans.add(scanBean);
            }
            rsts = beans;
        }

        for (ScanBean ai : rsts) {
            AppBean bean = ai.appBean;

            // One CacheBean per package collects the surviving paths and their summed size.
            CacheBean routeBean = new CacheBean();

            String pkg = bean.packageName;
            String appName = bean.appName;

            // The database is queried with the normalized route form of the package name; each
            // stored path has every occurrence of that form replaced by the real package name
            // below.
            String routePath = FileUtils.toRoutePath(pkg);
            routePath = FileUtils.normalizePath(routePath);

            List<String> pathLs = queryCachePaths(routePath);
            long size = 0;

            if (pathLs != null && !pathLs.isEmpty()) {
                for (String path : pathLs) {
                    String scanPath = "";

                    scanPath = path.replace(routePath, pkg);

                    routeBean.PackageName = pkg;
                    routeBean.appName = appName;
                    JunkPathInfo pathInfo = new JunkPathInfo();
                    pathInfo.cleanPath = scanPath;
                    long fileSize = FileDeleter.sizeOf(new File(scanPath));
                    // Paths whose measured size is not positive are dropped. The external Android
                    // folder itself is never counted, whether written with or without a trailing
                    // slash and in any letter case.
                    if (fileSize > 0) {
                        if(scanPath.equalsIgnoreCase("/storage/emulated/0/android")||scanPath.equalsIgnoreCase("/storage/emulated/0/android/")){
                        }else {
                            size = size + fileSize;
                            pathInfo.size = fileSize;
                            routeBean.pathBeen.add(pathInfo);
                        }
                    }
                }
                // Packages with nothing measurable publish nothing. publishProgress hands the bean
                // to onProgressUpdate on the UI thread.
                if (size > 0) {
                    routeBean.size = size;
                    publishProgress(routeBean);
                }
            }
        }

        // Throws NullPointerException when no listener was given, before true is returned.
        Objects.requireNonNull(listener);

        return true;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (callback != null) {
            // Marks every cache entry as selected and then lets the activity check whether all
            // scans are done.
            JunkScanSDKActivity.selectAllCache(((ScanCallback2) callback).activity);
            ((ScanCallback2) callback).activity.checkAllDone();
        }
    }

    @Override
    public final void onProgressUpdate(final CacheBean... values) {
        super.onProgressUpdate(values);
        CacheBean routeBean = values[0];
        ArrayList<JunkPathInfo> pathBeans = routeBean.pathBeen;

        String mom, son;
        long fileS1;
        ArrayList<Integer> duplicateIndex = new ArrayList<Integer>();
        // Each later path equal to an earlier one is marked once, scanning from the end. With [A,
        // B, A, A], i=0 marks indexes 3 and 2, and i=2 skips index 3 because it is already marked.
        for (int i = 0; i < pathBeans.size() - 1; i++) {
            mom = pathBeans.get(i).cleanPath;
            for (int j = pathBeans.size() - 1; j > i; j--) {
                son = pathBeans.get(j).cleanPath;
                if (son.equals(mom) && !duplicateIndex.contains(j)) {
                    fileS1 = pathBeans.get(j).size;
                    // The group total loses the size of each duplicate, so each path is counted
                    // once.
                    routeBean.size = routeBean.size - fileS1;
                    duplicateIndex.add(j);
                }
            }
        }

        // Removing the highest index first keeps the remaining indexes valid. The cast to int
        // selects remove(int index), not remove(Object).
        Collections.sort(duplicateIndex, Collections.<Integer>reverseOrder());
        for (int i = 0; i < duplicateIndex.size(); i++) {
            pathBeans.remove((int) duplicateIndex.get(i));
        }

        if (callback != null) {
            JunkScanSDKActivity activity = ((ScanCallback2) callback).activity;
            JunkSubItem group = new JunkSubItem(1);
            group.size = routeBean.size;
            group.name = routeBean.appName;
            group.packageName = routeBean.PackageName;
            for (int i = 0; i < pathBeans.size(); i++) {
                JunkPathInfo pathInfo = pathBeans.get(i);
                JunkSubItem2 child = new JunkSubItem2();
                child.path = pathInfo.cleanPath;
                child.size = pathInfo.size;
                child.checked = true;
                child.description = "";
                group.children.add(child);
            }
            group.status = 0;
            // Status is 1 only when no paths remain, and 0 otherwise.
            if (pathBeans.size() == 0) {
                group.status = 1;
            }
            group.updateTag();
            // The callback's firstCacheItem flag lets only the first published group be marked as
            // first.
            if (((ScanCallback2) callback).firstCacheItem) {
                ((ScanCallback2) callback).firstCacheItem = false;
                group.isFirst = true;
            } else {
                group.isFirst = false;
            }
            // The package size is added to the scanner total and to the cache group. Every adapter
            // group of type 1 then mirrors the cache group total.
            activity.scanner.addScannedSize(routeBean.size);
            activity.cacheGroup.items.add(group);
            activity.cacheGroup.size += group.size;
            for (JunkGroup category : (ArrayList<JunkGroup>) (ArrayList) activity.adapter.getGroups()) {
                if (category.type == 1) {
                    category.size = activity.cacheGroup.size;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
