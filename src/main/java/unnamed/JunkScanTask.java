/*
 * Finds leftover folders in shared storage on a background thread and turns each into a row of the
 * scan list. doInBackground encodes the first two directory levels under every storage root with
 * FileDeleter.encode and matches the keys against table c of database "d". It then drops any match
 * whose comma-separated id list names an installed package found through table a, and measures and
 * publishes the rest one at a time. onProgressUpdate adds each as a type-2 row and updates the
 * counts; onPostExecute marks the type-2 groups finished and closes the database that the
 * background pass opened.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class JunkScanTask extends AsyncTask<Void, ResidualBean, Boolean> {

    /**
     * Null when ApiChecker.openDatabase returns null; both queries and the final close check for
     * that.
     */
    public SQLiteDatabase database;
    public ScanListener listener;

    public JunkScanTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        Cursor packageCursor = null;
        Cursor nameCursor = null;
        // Maps encoded relative path to absolute path, e.g. root /r with entry a/b gives key
        // encode("/a/b") and value /r/a/b; a later root with the same relative path overwrites the
        // value.
        HashMap<String, String> residual = new HashMap();
        for (String path : StorageUtil.getStorageRoots()) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    String[] files = file.list();
                    // File.list returns null for a non-directory or on an I/O error, so such
                    // entries add nothing.
                    if (files != null && files.length > 0) {
                        for (String subFile : files) {
                            residual.put(FileDeleter.encode("/" + subFile), path + "/" + subFile);
                            String str;
                            String[] subFiles = new File(path + "/" + subFile).list();
                            if (subFiles != null && subFiles.length > 0) {
                                for (String s : subFiles) {
                                    str = FileDeleter.encode("/" + subFile + "/" + s);
                                    residual.put(str, path + "/" + subFile + "/" + s);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        database = ApiChecker.openDatabase("d");
        ArrayList residualBeans = new ArrayList();

        if (database != null) {
            // Builds a quoted IN list: keys k1 and k2 give ('k1','k2',' and dropping the last two
            // characters before the closing parenthesis yields ('k1','k2'). With no keys only )
            // remains, the query throws, and error 11 is reported.
            StringBuilder nameQuery = new StringBuilder("('");
            for (String key : residual.keySet()) {
                nameQuery.append(key);
                nameQuery.append("','");
            }
            nameQuery.replace(nameQuery.length() - 2, nameQuery.length(), "");
            nameQuery.append(")");
            // On failure the listener gets code 11, and the rows read before it stay in
            // residualBeans.
            try {
                // By select position, 0 fills name, 1 desc, 3 category and 4 type; index 2 is not
                // stored.
                nameCursor = database.rawQuery("select b,d,a,c,e from c where b in " + nameQuery.toString(), null);
                while (nameCursor.moveToNext()) {
                    ResidualBean junk = new ResidualBean();
                    junk.category = nameCursor.getInt(3);
                    nameCursor.getInt(2);
                    junk.name = nameCursor.getString(0);
                    // Null or empty descriptions become "Other".
                    if (TextUtils.isEmpty(nameCursor.getString(1))) {
                        junk.desc = "Other";
                    } else {
                        junk.desc = nameCursor.getString(1);
                    }
                    junk.type = nameCursor.getString(4);
                    residualBeans.add(junk);
                }
            } catch (Exception e) {
                ((ScanCallback2) this.listener).onError(11, e);
                e.printStackTrace();
            } finally {
                if (nameCursor != null && !nameCursor.isClosed()) {
                    nameCursor.close();
                }
            }
        }
        ArrayList<String> packageKeys = new ArrayList();
        try {
            Context context = AdController.appContext;
            if (context != null) {
                List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packages.size(); i++) {
                    packageKeys.add(FileDeleter.encode(packages.get(i).packageName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an app context or any package names the task returns false before publishing
        // anything; onPostExecute still runs and marks the group finished.
        if (packageKeys.size() == 0) {
            return false;
        }
        ArrayList<String> appIds = new ArrayList();
        StringBuilder packageQuery = new StringBuilder("('");
        for (String str : packageKeys) {
            packageQuery.append(str);
            packageQuery.append("','");
        }
        packageQuery.replace(packageQuery.length() - 2, packageQuery.length(), "");
        packageQuery.append(")");
        try {
            if (this.database != null) {
                // Each row whose column c matches an installed package adds its integer column b,
                // kept as a string for comparison with the comma-split type field.
                packageCursor = this.database.rawQuery("select b,c from a where c in " + packageQuery.toString(), null);
                while (packageCursor.moveToNext()) {
                    appIds.add("" + packageCursor.getInt(0));
                }
            }
        } catch (Exception e) {
            ((ScanCallback2) this.listener).onError(11, e);
            e.printStackTrace();
        } finally {
            if (packageCursor != null && !packageCursor.isClosed()) {
                packageCursor.close();
            }
        }
        // Residual folders whose app is still installed are skipped
        HashSet installedNames = new HashSet();
        // One matching id is enough, e.g. type "12,40" with 40 among appIds marks the name
        // installed, hence the break.
        Iterator iterator = residualBeans.iterator();
        while (iterator.hasNext()) {
            ResidualBean residualBean = (ResidualBean) iterator.next();
            for (String appId : residualBean.type.split(",")) {
                if (appIds.contains(appId)) {
                    installedNames.add(residualBean.name);
                    break;
                }
            }
        }
        HashSet reportedNames = new HashSet();
        Iterator reportIterator = residualBeans.iterator();
        while (reportIterator.hasNext()) {
            ResidualBean junk = (ResidualBean) reportIterator.next();
            // Rows sharing a name are published once, via reportedNames; installed names are never
            // published.
            if (!(installedNames.contains(junk.name) || reportedNames.contains(junk.name))) {
                try {
                    reportedNames.add(junk.name);
                    // The name is the encoded key that matched, so this gets back the absolute
                    // path from the directory walk.
                    junk.path = residual.get(junk.name);
                    File junkFile = new File(junk.path);
                    if (junkFile.exists()) {
                        junk.size = FileDeleter.sizeOf(junkFile);
                    }
                    // Publishes are spaced 50 ms apart; an interrupt or a sizing error skips only
                    // this item.
                    Thread.sleep(50);
                    publishProgress(junk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        JunkScanSDKActivity junkScanService;
        super.onPostExecute(bool);
        ScanCallback2 callback = (ScanCallback2) this.listener;
        junkScanService = callback.activity;
        // The type-2 groups, which onProgressUpdate fills from residualGroup, get status 1 in both
        // the data model and the adapter.
        junkScanService.residualScanned = true;
        for (JunkGroup group : junkScanService.junkData.getGroups()) {
            if (group.type != 2) {
                continue;
            }
            group.status = 1;
        }
        for (JunkGroup group : (ArrayList<JunkGroup>) (ArrayList) junkScanService.adapter.getGroups()) {
            if (group.type == 2) {
                group.status = 1;
            }
        }
        junkScanService.adapter.notifyDataSetChanged();
        junkScanService.checkAllDone();
        callback.activity.checkAllDone();
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            sQLiteDatabase.close();
        }
    }

    @Override
    public final void onProgressUpdate(ResidualBean[] values) {
        super.onProgressUpdate(values);
        ScanListener listener = this.listener;
        ResidualBean junk = values[0];
        JunkScanSDKActivity activity = ((ScanCallback2) listener).activity;
        // Each residual becomes a kind-2 row labelled with its description; its size also adds to
        // residualGroup and to the scanner total below.
        JunkSubItem item = new JunkSubItem(2);
        item.size = junk.size;
        item.name = junk.desc;
        // The folder itself: what the clean deletes for this row.
        item.sortKey = junk.path;
        ((ScanCallback2) listener).residualCount++;
        // A nonzero category pre-checks the row and counts it in checkedResidualCount.
        if (junk.category != 0) {
            ((ScanCallback2) listener).checkedResidualCount++;
            item.checkState = 1;
        } else {
            item.checkState = 0;
        }
        item.updateTag();
        // Only the first row published gets isFirst, via the listener's firstResidual flag.
        if (((ScanCallback2) listener).firstResidual) {
            ((ScanCallback2) listener).firstResidual = false;
            item.isFirst = true;
        } else {
            item.isFirst = false;
        }
        activity.residualGroup.items.add(item);
        activity.residualGroup.size += item.size;
        activity.scanner.addScannedSize(junk.size);
        // Group check state: all rows checked gives 1, some gives 2, none leaves it as it was;
        // e.g. 3 of 5 checked gives 2.
        for (JunkGroup group : (ArrayList<JunkGroup>) (ArrayList) activity.adapter.getGroups()) {
            if (group.type == 2) {
                group.size = activity.residualGroup.size;
                int checkedCount = ((ScanCallback2) listener).checkedResidualCount;
                if (checkedCount == ((ScanCallback2) listener).residualCount) {
                    group.checkState = 1;
                    continue;
                }
                if (checkedCount > 0) {
                    group.checkState = 2;
                }
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
