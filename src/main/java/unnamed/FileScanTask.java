/*
 * Runs a background scan that reads directory records from a local database, decodes each record's
 * hashed path into a real directory on storage, and reports every non-empty match to the scan
 * screen. doInBackground reads table a, picks a language from the app locale to load localized
 * names from table b, then walks the storage tree through the shared PathCache to decode each
 * path. Directories found are published as AdvBean progress only when the name table loaded.
 * onProgressUpdate turns each one into a list item on the UI thread, and onPostExecute sorts the
 * results and signals completion. Errors go to the listener's onError unless suppressErrors is
 * set.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class FileScanTask extends AsyncTask {
    /**
     * When true, database and file errors are swallowed without calling onError or printing a
     * stack trace.
     */
    public boolean suppressErrors;
    /**
     * Must be a ScanCallback2, because every error report and UI update casts it to that type; any
     * other ScanListener would throw ClassCastException.
     */
    public ScanListener listener;

    public FileScanTask(ScanListener scanlistener) {
        listener = scanlistener;
    }

    /**
     * Returns Boolean.TRUE once records were read and processed, or null when the database could
     * not be opened or table a yielded no rows. Results reach the UI only through publishProgress.
     */
    @Override
    public final Object doInBackground(Object[] aobj) {
        ArrayList<FileRecord> dbRows1 = new ArrayList<>();
        SQLiteDatabase db1 = ApiChecker.openDatabase("a");
        // A failed open comes back as null; the list is then nulled so the whole scan skips to
        // returning null.
        if (db1 == null) {
            dbRows1 = null;
        } else {
            Cursor cursor = null;
            try {
                cursor = db1.rawQuery("select * from a", null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        FileRecord fileRecord = new FileRecord();
                        cursor.getInt(cursor.getColumnIndex("_id"));
                        // Column d holds the '+'-separated hashed path decoded below, b the
                        // default display name and c the code used to look up a localized name.
                        fileRecord.path = cursor.getString(cursor.getColumnIndex("d"));
                        fileRecord.name = cursor.getString(cursor.getColumnIndex("b"));
                        fileRecord.code = cursor.getInt(cursor.getColumnIndex("c"));
                        dbRows1.add(fileRecord);
                    }
                }
            } catch (Exception exception) {
                // Error code 10 marks failures reading table a and file checks. Rows read before
                // the failure are kept and still scanned.
                if (!suppressErrors) {
                    ((ScanCallback2) listener).onError(10, exception);
                    exception.printStackTrace();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Closed in finally so the handle is released whether or not the read throws; the
                // name lookup below opens the database again.
                db1.close();
            }
        }
        if (dbRows1 != null && dbRows1.size() != 0) {
            HashMap<String, String> idToName = new HashMap<>();
            // Without an app context the placeholder language matches no branch, and the search
            // below falls back to en unless the placeholder is itself listed in
            // SupportedLanguages.codes.
            Context languageContext = AdController.appContext;
            String language;
            if (languageContext != null) {
                language = languageContext.getResources().getConfiguration().locale.getLanguage();
            } else {
                language = "language_default";
            }
            Context countryContext = AdController.appContext;
            String country;
            if (countryContext != null) {
                country = countryContext.getResources().getConfiguration().locale.getCountry();
            } else {
                country = "country_default";
            }
            String region = "";
            // Keeps the country comparisons below from failing on a null country.
            if (country == null) {
                country = "";
            }
            // Besides choosing i, this chain rewrites he to iw and id to in, so either code of
            // each pair reaches the lookup as the same value.
            int i;
            if (language.equalsIgnoreCase("de")) {
                i = 2;
            } else if (language.equalsIgnoreCase("el")) {
                i = 3;
            } else if (language.equalsIgnoreCase("es")) {
                i = country.equalsIgnoreCase("US") ? 4 : 5;
            } else if (language.equalsIgnoreCase("fr")) {
                i = 6;
            } else if (language.equalsIgnoreCase("iw")) {
                i = 7;
            } else if (language.equalsIgnoreCase("he")) {
                language = "iw";
                i = 8;
            } else if (language.equalsIgnoreCase("hu")) {
                i = 9;
            } else if (language.equalsIgnoreCase("in")) {
                i = 11;
            } else if (language.equalsIgnoreCase("id")) {
                language = "in";
                i = 12;
            } else if (language.equalsIgnoreCase("it")) {
                i = 13;
            } else if (language.equalsIgnoreCase("ja")) {
                i = 14;
            } else if (language.equalsIgnoreCase("ko")) {
                i = 15;
            } else if (language.equalsIgnoreCase("pt")) {
                i = country.equalsIgnoreCase("BR") ? 16 : 17;
            } else if (language.equalsIgnoreCase("ro")) {
                i = 18;
            } else if (language.equalsIgnoreCase("ru")) {
                i = 19;
            } else if (language.equalsIgnoreCase("sk")) {
                i = 21;
            } else if (language.equalsIgnoreCase("th")) {
                i = 22;
            } else if (language.equalsIgnoreCase("tr")) {
                i = 23;
            } else if (language.equalsIgnoreCase("uk")) {
                i = 24;
            } else if (language.equalsIgnoreCase("vi")) {
                i = 25;
            } else if (language.equalsIgnoreCase("zh")) {
                if (country.equalsIgnoreCase("CN")) {
                    i = 26;
                } else if (country.equalsIgnoreCase("TW")) {
                    i = 27;
                } else {
                    i = 1;
                }
            } else if (language.equalsIgnoreCase("ar")) {
                i = 28;
            } else if (language.equalsIgnoreCase("nl")) {
                i = 29;
            } else if (language.equalsIgnoreCase("nb")) {
                i = 31;
            } else if (language.equalsIgnoreCase("pl")) {
                i = 32;
            } else if (language.equalsIgnoreCase("hr")) {
                i = 33;
            } else if (language.equalsIgnoreCase("cs")) {
                i = 34;
            } else if (language.equalsIgnoreCase("ms")) {
                i = 35;
            } else if (language.equalsIgnoreCase("sr")) {
                i = 36;
            } else if (language.equalsIgnoreCase("bg")) {
                i = 37;
            } else if (language.equalsIgnoreCase("da")) {
                i = 38;
            } else {
                i = 1;
            }
            // Fallback when the locale language has no entry in SupportedLanguages.codes.
            String matched = "en";
            if (i == 39) {
                language = "en";
            } else {
                region = country;
            }
            // Map the locale to one of the languages stored in the database
            if (!"zh".equals(language)) {
                // Case-insensitive match that returns the list's own spelling, e.g. a locale
                // language of DE becomes the listed de; the first match wins.
                for (String code : SupportedLanguages.codes) {
                    if (code.equalsIgnoreCase(language)) {
                        matched = code;
                        break;
                    }
                }
                language = matched;
            } else if (region.equals("TW")) {
                language = StringUtils.concat(language, "_TW");
            } else if (region.equals("CN")) {
                language = StringUtils.concat(language, "_CN");
            }
            // Opening fails as null, which nulls the name map; publishProgress sits inside the
            // non-null map check, so no item is then reported.
            SQLiteDatabase namesDb = ApiChecker.openDatabase("a");
            if (namesDb == null) {
                idToName = null;
            } else {
                // Table b maps the numeric id in column b to the localized text in column c for
                // the language in column d.
                Cursor cursor3 = namesDb.rawQuery("select b,c from b where d=?", new String[]{language});
                try {
                    if (cursor3.moveToFirst()) {
                        while (!cursor3.isAfterLast()) {
                            String s1 = cursor3.getString(cursor3.getColumnIndex("c"));
                            String s3 = Integer.valueOf(cursor3.getInt(cursor3.getColumnIndex("b"))).toString();
                            // Rows with an empty name are skipped; a later row with the same id
                            // overwrites an earlier one.
                            if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s3)) {
                                idToName.put(s3, s1);
                            }
                            cursor3.moveToNext();
                        }
                    }
                } catch (Exception localException) {
                    // Error code 11 separates name-lookup failures from the code-10 read and file
                    // errors.
                    if (!suppressErrors) {
                        ((ScanCallback2) listener).onError(11, localException);
                        localException.printStackTrace();
                    }
                } finally {
                    if (cursor3 != null) {
                        cursor3.close();
                    }
                    namesDb.close();
                }
            }
            // Resolved relative paths are rejoined with these storage roots, while the decoding
            // walk below lists directories under cache.roots.
            ArrayList<String> storageRoots = StorageUtil.getStorageRoots();
            // Shared singleton: its maps outlive this record and this task until the soft
            // references are cleared.
            PathCache cache = PathCache.instance;
            for (FileRecord fileRecord : dbRows1) {
                String encodedPath = fileRecord.path;
                String relativePath;
                // Resolve the encoded path to a relative directory, filling the cache along the way
                resolve:
                {
                    // A blank path, or a cache without roots, falls through to a null result and
                    // the record is skipped.
                    if (encodedPath != null && encodedPath.trim().length() != 0 && cache.roots != null) {
                        // The garbage collector may clear either soft reference under memory
                        // pressure. Both maps are then replaced together, so the visited set never
                        // outlives the mappings it vouches for.
                        if (cache.mapRef.get() == null || cache.setRef.get() == null) {
                            cache.mapRef = new SoftReference<>(new HashMap<>());
                            cache.setRef = new SoftReference<>(new HashSet<>());
                        }
                        HashMap<String, String> pathMap = cache.mapRef.get();
                        HashSet<String> visited = cache.setRef.get();
                        // A reference can still be cleared between the check and get, so a fresh
                        // local map serves this record in that case.
                        if (pathMap == null) {
                            pathMap = new HashMap<>();
                        }
                        if (visited == null) {
                            visited = new HashSet<>();
                        }
                        // A key cached by an earlier record ends the walk at once.
                        synchronized (cache) {
                            relativePath = pathMap.get(encodedPath);
                            if (!TextUtils.isEmpty(relativePath)) {
                                break resolve;
                            }
                        }
                        // Each '+'-separated part is one directory level, e.g. h1+h2 means a child
                        // hashing to h2 inside a top-level directory hashing to h1. Empty parts,
                        // as from a doubled '+', are skipped.
                        String[] parts = encodedPath.split("\\+");
                        // parentKey is the key of the directory being listed and currentKey the
                        // key one level deeper that must be found. The walk starts at "/" under
                        // the empty key.
                        String parentKey = "";
                        int lastIndex = parts.length - 1;
                        String currentKey = "";
                        int index = 0;
                        relativePath = "/";
                        while (true) {
                            // When the remaining parts are all empty the loop exits with the last
                            // directory found, so a path made only of '+' resolves to "/".
                            if (index <= lastIndex) {
                                if (TextUtils.isEmpty(parts[index])) {
                                    index++;
                                    continue;
                                }
                                if (currentKey.length() == 0) {
                                    currentKey = parts[index];
                                } else {
                                    currentKey = StringUtils.startBuilder(currentKey, "+").append(parts[index]).toString();
                                }
                                scan:
                                {
                                    synchronized (cache) {
                                        // A directory is listed at most once per cache lifetime.
                                        // When it is already in the visited set, its children are
                                        // already keyed in pathMap and the lookup below can go
                                        // ahead directly.
                                        if (visited.contains(relativePath)) {
                                            break scan;
                                        }
                                        visited.add(relativePath);
                                        // Records the listed directory under its own key, e.g. the
                                        // empty key maps to "/".
                                        pathMap.put(parentKey, relativePath);
                                    }
                                    // List the subdirectories under every root and store their encoded names
                                    for (String root : cache.roots) {
                                        String dirPath = StringUtils.concat(root, relativePath);
                                        FileListing.FileCollection listing = FileListing.listFiles(dirPath, null);
                                        if (listing != null) {
                                            FileListing.DirectoryListing directoryListing = (FileListing.DirectoryListing) listing;
                                            FileListing.NameIterable directories = directoryListing.takeDirectories();
                                            if (directories == null) {
                                                directoryListing.releaseNames();
                                            } else {
                                                FileListing.FinalNameArrayList nameList = (FileListing.FinalNameArrayList) directories;
                                                int count = nameList.names.length;
                                                int l = 0;
                                                while (l < count) {
                                                    File file = new File(dirPath, nameList.names[l]);
                                                    String s5 = file.getAbsolutePath();
                                                    String prefix;
                                                    // Child keys extend the parent key, e.g. parent h1
                                                    // and child hash h2 give h1+h2. Top-level children,
                                                    // with an empty parent key, get no leading '+'.
                                                    if (parentKey.length() > 0) {
                                                        prefix = StringUtils.concat(parentKey, "+");
                                                    } else {
                                                        prefix = parentKey;
                                                    }
                                                    StringBuilder stringbuilder = StringUtils.newBuilder(prefix);
                                                    String s6 = file.getName();
                                                    if (s6.startsWith("/")) {
                                                        s6 = s6.substring(1);
                                                    }
                                                    String encodedName;
                                                    if (TextUtils.isEmpty(s6)) {
                                                        encodedName = "";
                                                    } else {
                                                        // A name containing slashes is encoded segment by
                                                        // segment and the results are joined with '+'.
                                                        String[] segments = s6.split("/");
                                                        StringBuilder encodedBuilder = new StringBuilder();
                                                        for (int i1 = 0; i1 < segments.length; i1++) {
                                                            if (!TextUtils.isEmpty(segments[i1])) {
                                                                // Each segment is passed through
                                                                // FileHelper.encodeName, given a fixed suffix, and
                                                                // reduced to a lowercase MD5 hex string, the same
                                                                // form the record paths use.
                                                                String salted = FileHelper.encodeName(segments[i1]) + "hawk";
                                                                MessageDigest md5;
                                                                try {
                                                                    md5 = MessageDigest.getInstance("MD5");
                                                                    md5.update(salted.getBytes());
                                                                } catch (Exception exception) {
                                                                    exception.printStackTrace();
                                                                    md5 = null;
                                                                }
                                                                String hex = null;
                                                                if (md5 != null) {
                                                                    byte[] digest = md5.digest();
                                                                    if (digest != null) {
                                                                        int length = digest.length;
                                                                        // Each byte gives two hex digits, high nibble first,
                                                                        // so the 16-byte digest becomes 32 characters; e.g.
                                                                        // byte 0x3f gives 3 then f.
                                                                        StringBuilder stringbuilder1 = new StringBuilder(length * 2);
                                                                        for (int k = 0; k < length; k++) {
                                                                            stringbuilder1.append("0123456789abcdef".charAt((digest[k] & 0xf0) >>> 4));
                                                                            stringbuilder1.append("0123456789abcdef".charAt(digest[k] & 0xf));
                                                                        }
                                                                        hex = stringbuilder1.toString();
                                                                    }
                                                                }
                                                                encodedBuilder.append(hex);
                                                            }
                                                            if (i1 != segments.length - 1) {
                                                                encodedBuilder.append('+');
                                                            }
                                                        }
                                                        encodedName = encodedBuilder.toString();
                                                    }
                                                    String key = stringbuilder.append(encodedName).toString();
                                                    // Stores the child path with the root prefix
                                                    // removed, e.g. root /sdcard and child /sdcard/DCIM
                                                    // give /DCIM, so it can be rejoined with any storage
                                                    // root later.
                                                    String relative = s5.substring(root.length(), s5.length());
                                                    synchronized (cache) {
                                                        pathMap.put(key, relative);
                                                        l++;
                                                    }
                                                }
                                                // Once every child under this root has been keyed,
                                                // the names are dropped and the listing is released.
                                                nameList.names = null;
                                                directoryListing.releaseNames();
                                            }
                                        }
                                    }
                                }
                                // After listing, the next level is looked up by its full key. A
                                // miss means no directory under any root hashes to that part, so
                                // the record resolves to null.
                                relativePath = pathMap.get(currentKey);
                                if (TextUtils.isEmpty(relativePath)) {
                                    break;
                                }
                                // On a non-final part the found directory becomes the parent for
                                // the next level. On the last part the loop ends with relativePath
                                // as the result.
                                if (index != lastIndex) {
                                    parentKey = currentKey;
                                    index++;
                                    continue;
                                }
                            }
                            TextUtils.isEmpty(relativePath);
                            break resolve;
                        }
                    }
                    relativePath = null;
                }
                // The resolved directory is tried under each storage root in order, as root +
                // relative + "/", and the first root where it exists wins.
                if (relativePath != null) {
                    AdvBean dirs2 = new AdvBean();
                    String fullPath = "";
                    for (String root : storageRoots) {
                        fullPath = StringUtils.concat(root, relativePath, "/");
                        try {
                            if (!new File(fullPath).exists()) {
                                fullPath = "";
                                continue;
                            }
                        } catch (Exception exception) {
                            if (!suppressErrors) {
                                ((ScanCallback2) listener).onError(10, exception);
                                exception.printStackTrace();
                            }
                            fullPath = "";
                            continue;
                        }
                        break;
                    }
                    // Empty means no root had the directory, so nothing is reported for this
                    // record.
                    if (!TextUtils.isEmpty(fullPath)) {
                        try {
                            File file = new File(fullPath);
                            // Directories of size 0 are skipped; continue moves on to the next
                            // record.
                            if (FileDeleter.sizeOf(file) == 0L) {
                                continue;
                            }
                            dirs2.size = FileDeleter.sizeOf(file);
                        } catch (Exception exception) {
                            if (!suppressErrors) {
                                ((ScanCallback2) listener).onError(10, exception);
                                exception.printStackTrace();
                            }
                        }
                        dirs2.path = fullPath;
                        dirs2.name = fileRecord.name;
                        if (idToName != null) {
                            // The code is compared as a decimal string, matching the keys built
                            // from table b.
                            String localizedName = idToName.get("" + fileRecord.code);
                            if (!TextUtils.isEmpty(localizedName)) {
                                dirs2.name = localizedName;
                            }
                            try {
                                // Paces each published item by 50 ms before it is handed to the UI
                                // thread.
                                Thread.sleep(50L);
                            } catch (Exception exception1) {
                                exception1.getLocalizedMessage();
                            }
                            publishProgress(new AdvBean[]{dirs2});
                        }
                    }
                }
            }
            // TRUE is returned even when no item was published.
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * Runs on the UI thread after the scan finishes. Whether obj is TRUE or null, the results are
     * sorted and the activity is told this scan is done.
     */
    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Boolean) obj);
        ScanCallback2 callback = (ScanCallback2) listener;
        JunkScanSDKActivity.sortAndSelectLarge(callback.activity);
        callback.activity.checkAllDone();
    }

    /**
     * Runs on the UI thread for each publishProgress call. Only the first array element is read,
     * since the scan publishes one bean at a time.
     */
    @Override
    public final void onProgressUpdate(Object[] aobj) {
        AdvBean[] beans = (AdvBean[]) aobj;
        super.onProgressUpdate(beans);
        ScanListener _tmp = listener;
        AdvBean advbean = beans[0];
        ScanCallback2 scancallback2 = (ScanCallback2) _tmp;
        advbean.toString();
        String s = advbean.name;
        // Each found directory becomes an unchecked item of kind 6, sorted by its path.
        JunkSubItem junksubitem = new JunkSubItem(6);
        junksubitem.size = advbean.size;
        junksubitem.name = s;
        junksubitem.checkState = 0;
        junksubitem.sortKey = advbean.path;
        junksubitem.updateTag();
        JunkScanSDKActivity junkscansdkactivity1 = scancallback2.activity;
        JunkGroup junkgroup = junkscansdkactivity1.unusedApkGroup;
        // Without the group the item is dropped, but the activity's size total below is still
        // updated.
        if (junkgroup != null) {
            junkgroup.items.add(junksubitem);
            junkscansdkactivity1.unusedApkGroup.size += junksubitem.size;
        }
        junkscansdkactivity1.adapter.notifyDataSetChanged();
        scancallback2.activity.updateSizes(advbean.size);
    }
}
