/*
 * Scans installed packages for removable cache on a background thread and reports each result to
 * SocialActivity. doInBackground turns each package name into a numeric key and looks up rule ids
 * in table b of the database from ApiChecker.openDatabase("c"). It expands those rules into
 * PathBean entries through tables e and c, and turns root and folder ids into hex values from
 * table d. It then matches those values against keys built by FileDeleter.hashName from directory
 * names on the storage roots. Matched items get labels and are published one at a time; packages
 * with no rule or no match fall back to a name scan of Android/data/<package>. onProgressUpdate
 * stores the visible entries per package, and onPostExecute marks the scan done; the database
 * field is shared by all of these steps.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class CacheScanTask extends AsyncTask<Object, Object, Object> {

    /**
     * Opened in doInBackground and read there and by lookupString, fillLabels and
     * resolveLocalizedValues; it is closed only when doInBackground reaches its final return.
     */
    public SQLiteDatabase database;
    /**
     * The list passed to the constructor is kept by reference and read once at the start of
     * doInBackground; a null element gets the key "0".
     */
    public ArrayList<String> packageNames;
    /**
     * Cast to ActivityCallback2 in the catch blocks and in onPostExecute, so it must be that type
     * for those paths to run without a ClassCastException.
     */
    public ActivityHelper listener;


    /**
     * Builds a tag from the locale of AdController.appContext. It returns "en" when there is no
     * context or the language is empty. When a country is set, language, "-" and country go to
     * FileHelper.join; otherwise the language is returned alone.
     */
    public static String getLocaleTag() {
        Context context = AdController.appContext;
        if(context!=null){
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String tag;

            if(TextUtils.isEmpty(language)){
                tag = "en";
            }else if((!TextUtils.isEmpty(country))){
                tag = FileHelper.join(language, "-", country);
            }else{
                tag = language;
            }
            return tag;
        }
        return "en";
    }

    /**
     * Reads a localized string in two steps. resolveLocalizedValues picks the number pair for the
     * first matching locale, and its first number is used as the row key into table a, whose
     * column b is returned. Example: with locales {"en"} and "ru:160,1211|en:152,1211|cn:60,4391",
     * the pair is {"152","1211"}, so row a = 152 is read. It returns "" when no tag matches, the
     * number is not positive, the row or column is missing, or a query fails.
     */
    public final String lookupString(String s, String[] s2){
        String[] result = resolveLocalizedValues(database, s, s2);
        try {
            // A null result from resolveLocalizedValues throws here, and a non-numeric number
            // throws in Integer.valueOf below; the outer catch turns both into "".
            String s3 = result[0];
            if(!TextUtils.isEmpty(s3) && Integer.valueOf(s3.trim()) > 0) {
                Cursor cursor = null;
                try {
                    cursor = database.rawQuery("select b from a where a = ? ", new String[]{s3});

                    if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getString(0);
                    } else {
                        return "";
                    }

                }catch(Exception e2) {
                    Objects.requireNonNull((ActivityCallback2)this.listener);
                    e2.printStackTrace();
                }finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }
            }
        }catch(Exception e3) {
            Objects.requireNonNull((ActivityCallback2)this.listener);
            e3.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * Sets each entry's label and publishes every item after a 50 ms pause, including items whose
     * labels stayed unset. Only the per-entry query has its own catch. A non-numeric id throws
     * into the outer catch, which ends the loop for all remaining items.
     */
    public final void fillLabels(ArrayList<CacheItem> items, SQLiteDatabase database) {
        String locale;
        String[] locales;

        try {
            // The locale is worked out once for the whole run, but the fallback list below is
            // rebuilt for every entry.
            locale = FileDeleter.normalizeLanguage(CacheScanTask.getLocaleTag());
            for(CacheItem item : items) {

                for(PathBean pathBean : item.entries) {

                    // Fallback order: "en" is tried alone, "tw" falls back to "cn", and any other
                    // language falls back to "en". resolveLocalizedValues uses the first tag it
                    // finds in the encoded string.
                    if(locale.equalsIgnoreCase("en")) {
                        locales = new String[]{"en"};
                    }else {
                        if(locale.equalsIgnoreCase("tw")) {
                            locales = new String[]{"tw", "cn"};
                        }else{
                            locales = new String[]{locale, "en"};
                        }
                    }
                    String[] res = resolveLocalizedValues(database, pathBean.labelRef, locales);
                    // A null result, meaning no tag matched or the reference was empty, leaves
                    // this entry's label as it was.
                    String lableId = res == null ? null : res[0];
                    if (!TextUtils.isEmpty(lableId) && Integer.valueOf(lableId.trim()) > 0) {
                        Cursor cursor = null;
                        try {
                            cursor = database.rawQuery("select b from a where a = ? ", new String[]{lableId});
                            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                                new StringBuilder().append(pathBean.labelRef)
                                        .append("|||")
                                        .append(locales)
                                        .append(">>>")
                                        .append(cursor.getString(0));
                                // Only a present, non-null column sets the label; an empty row
                                // sets it to "".
                                pathBean.label = cursor.getString(0);
                            } else {
                                pathBean.label = "";
                            }
                        }catch(Exception e) {
                            Objects.requireNonNull((ActivityCallback2)this.listener);
                            e.printStackTrace();
                        }finally {
                            if(cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }

                // publishProgress sends the item itself, not a copy, to onProgressUpdate on the UI
                // thread; the pause spaces out the updates.
                Thread.sleep(50);
                publishProgress(new CacheItem[]{item});
            }
        }catch(Exception e2) {
            Objects.requireNonNull((ActivityCallback2)this.listener);
            e2.printStackTrace();
        }
    }

    /**
     * Splits an entry spec on '+' into root id, folder id and sub-path. The two ids are added to
     * hashMap with null values; doInBackground later replaces those values with hex values from
     * table d. With more than three parts, every part from the third on is joined without a
     * separator. Example: "12+34+a+b" gives rootId "12", folderId "34" and subPath "ab". A null
     * spec throws, and the exception is only printed.
     */
    public final void parseEntryParts(HashMap<String, String> hashMap, PathBean pathBean, String s2){
        try {
            String[] parts = s2.split("\\+");
            if(parts.length > 0) {
                pathBean.rootId = parts[0];
                hashMap.put(parts[0], null);
            }
            if(parts.length > 1) {
                pathBean.folderId = parts[1];
                hashMap.put(parts[1], null);
            }
            if(parts.length > 2) {
                pathBean.subPath = parts[2];
            }
            if(parts.length > 3) {
                String tmpValue = "";

                for(int i=2; i < parts.length; i++){
                    tmpValue += parts[i];
                }
                pathBean.subPath = tmpValue;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number pair for the first tag in localeTags that appears in the encoded value,
     * or null. A resourceId without ':' is taken as a row _id of table e, and its column g holds
     * the encoded value. Tags are found by plain substring search, and the pair is read after the
     * next ':' that follows the match. Example: "ru:160,1211|en:152,1211|cn:60,4391" with
     * {"de","en"}: "de" is not found, "en" is found at 12, its colon is at 14, and parsing from 15
     * yields {"152","1211"}.
     */
    public final String[] resolveLocalizedValues(SQLiteDatabase database, String resourceId, String[] localeTags) {
        Cursor cursor = null;
        if(localeTags == null || localeTags.length == 0) {
            return null;
        }

        if(TextUtils.isEmpty(resourceId)) {
            return null;
        }
        if(!resourceId.contains(":")) {
            // a row id rather than an encoded value: load the encoded value
            try {
                cursor = database.rawQuery("select g from e where _id = ?;", new String[]{resourceId});
                if (cursor != null && cursor.moveToFirst()) {
                    resourceId = cursor.getString(0);
                }
            } catch(Exception e2) {
                Objects.requireNonNull((ActivityCallback2)this.listener);
                e2.printStackTrace();
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }

        }

        // A missing row or a null column g leaves resourceId empty or null, so null is returned.
        if(TextUtils.isEmpty(resourceId)) {
            return null;
        }else {
            try {
                String[] tags = localeTags;
                for (int i = 0, length = localeTags.length; i < length; i++) {
                    String tag = tags[i];
                    if (!TextUtils.isEmpty(tag)) {
                        int idx = resourceId.indexOf(tag);
                        if (idx != -1) {
                            int colonIdx = resourceId.indexOf(':', idx);
                            if (colonIdx != -1) {
                                // The third argument is not read by parseNumberPair, which always
                                // reads at most two numbers.
                                return parseNumberPair(resourceId, colonIdx + 1, 2);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }



    /**
     * The empty list made first is replaced at once by pkgNames.
     */
    public CacheScanTask(ActivityHelper listener, ArrayList<String> pkgNames) {
        this.packageNames = new ArrayList<String>();
        this.listener = listener;
        this.packageNames = pkgNames;
    }

    @Override
    public final Object doInBackground(Object[] objs) {

        // Set per package in the Android/data fallback scan to decide whether anything was found
        // and must be published.
        boolean isInit = false;
        // One digest object is reused for every package name; it is reset after each one so hashes
        // don't carry over.
        final MessageDigest md5 = FileDeleter.newDigest();
        ArrayList<CacheItem> applications = new ArrayList<>();

        try {
            Context app = AdController.appContext;
            if (app != null) {
                CacheItem cacheItem;

                for (int i = 0; i < this.packageNames.size(); i++) {
                    cacheItem = new CacheItem();
                    StringBuilder sb = new StringBuilder();
                    long hash = 0l;
                    String rsl = packageNames.get(i);
                    if (null != rsl) {
                        try {
                            // package key: the first 8 bytes of the digest read as a long
                            md5.update(rsl.getBytes());
                            byte[] rswKey = md5.digest();

                            // Only a 16-byte digest is folded in. Each of the first 8 bytes is
                            // shifted in, most significant first, so the key is a signed long.
                            // Example: seven zero bytes followed by 0x2A give 42, and a first byte
                            // of 0x80 or higher gives a negative number.
                            if (null != rswKey && 16 == rswKey.length) {
                                for (int n = 0; n < 8; n++) {
                                    hash = (hash << 8) | (rswKey[n] & 0xFF);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure gives key 0, the same key as a null package name.
                            hash = 0l;
                        }
                    }
                    else {
                        hash = 0l;
                    }

                    md5.reset();
                    // The key is stored as decimal text because it is bound as a string parameter
                    // when table b is queried.
                    String s = sb.append(hash).toString();
                    cacheItem.packageKey = s;
                    cacheItem.packageName = packageNames.get(i);
                    applications.add(cacheItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No context or no packages ends the scan with false before any database is opened.
        if (applications.size() == 0) {
            return false;
        }

        // The opened database is stored in the field so the helper methods and the final close
        // share it.
        if(null == (database = ApiChecker.openDatabase("c"))) {
            return false;
        }else {
            ArrayList<CacheItem> unRetrieves = new ArrayList<>();
            Cursor cursor = null;
            SQLiteDatabase database = this.database;
            ActivityHelper helper = this.listener;
            ArrayList<CacheItem> retrieves = new ArrayList<>();
            for(int i = 0; i < applications.size(); i++) {
                CacheItem item = applications.get(i);
                cursor = null;
                try{
                    // Column a of table b is a status and column c is a comma-separated list of
                    // rule ids. A status of 0 or -1 sends the package to the Android/data
                    // fallback. Every matching row is handled, so one package may be added to a
                    // list more than once.
                    cursor = database.rawQuery("select b.a,b.c from b where b.b = ? ", new String[]{"" + item.packageKey});
                    while(cursor.moveToNext()) {
                        if(cursor.getInt(0) == 0) {
                            unRetrieves.add(item);
                        }else if(cursor.getInt(0) == -1){
                            unRetrieves.add(item);
                        }else {
                            String[] ids = cursor.getString(1).split(",");
                            if(ids.length > 0) {
                                Collections.addAll(item.ruleIds, ids);
                                // The raw list is kept as well, because it is pasted unchanged
                                // into the IN clause of the next query.
                                item.ruleIdList = cursor.getString(1);
                                retrieves.add(item);
                            }
                        }
                    }
                }catch(Exception e2) {
                    Objects.requireNonNull((ActivityCallback2)helper);
                    e2.printStackTrace();
                }finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }
            }
            // If no package has rule ids the task ends here with false, and the Android/data
            // fallback never runs.
            if(retrieves.size() == 0) {
                return false;
            }
            ArrayList<CacheItem> availables = new ArrayList<>();
            HashMap<String, String> pathIds = new HashMap<>();
            for(int i = 0; i < retrieves.size(); i++) {
                ArrayList<PathBean> beans = new ArrayList<>();
                CacheItem item2 = retrieves.get(i);
                cursor = null;
                try {
                    // Columns are read by position: 6 (e.d) equal to 2 marks the entry hidden, 2
                    // (e.g) is the label reference, 5 (e.b) is the type, and 3 (c.b) is the path
                    // spec; columns 0, 1 and 4 are read and discarded.
                    String query = (new StringBuilder()).append("select e.e,e.c,e.g,c.b,e.f,e.b,e.d from e inner join c on e.c = c.a where e.a in (").append(item2.ruleIdList).append(")").toString();
                    cursor = database.rawQuery(query, null);
                    while (cursor.moveToNext()) {
                        PathBean pathBean = new PathBean();
                        pathBean.hidden = cursor.getInt(6) == 2;
                        cursor.getString(1);
                        String path = cursor.getString(2);
                        pathBean.labelRef = path;
                        cursor.getInt(4);
                        pathBean.type = cursor.getInt(5);
                        cursor.getInt(0);
                        String table = cursor.getString(3);
                        // "ids//pattern" marks an entry matched by pattern
                        if (table.contains("//")) {
                            String[] split = table.split("//");
                            // A spec with "//" counts only if it splits into exactly two parts;
                            // any other shape drops the row without an entry.
                            if (split.length == 2) {
                                parseEntryParts(pathIds, pathBean, split[0]);
                                pathBean.isPattern = true;
                                pathBean.pattern = split[1];
                                beans.add(pathBean);
                            }
                        } else {
                            parseEntryParts(pathIds, pathBean, table);
                            pathBean.isPattern = false;
                            beans.add(pathBean);
                        }
                    }
                }catch(Exception e3) {
                    Objects.requireNonNull((ActivityCallback2)this.listener);
                    e3.printStackTrace();
                }finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // A package whose rules yield no usable entry goes to the fallback scan instead.
                if(beans.size() != 0) {
                    item2.entries = beans;
                    availables.add(item2);
                }else {
                    unRetrieves.add(item2);
                }
            }

            cursor = null;
            database = this.database;
            helper = this.listener;

            // Builds "(id1,id2,...)" from the collected root and folder ids; the replace removes
            // the trailing comma.
            StringBuilder idArr = new StringBuilder();
            idArr.append("(");
            for (String cur : pathIds.keySet()) {
                idArr.append(cur);
                idArr.append(",");
            }
            idArr.replace(idArr.length() - 1, idArr.length(), "");
            idArr.append(")");

            try {
                // Each id in table d is mapped to its blob b as lowercase hex, which replaces the
                // null value in pathIds. Rows are keyed by getInt(0) as text, so only ids written
                // in that same form are filled.
                String sql = "select a,lower(hex(b)) from d where a in " + idArr.toString();
                cursor = database.rawQuery(sql, null);
                while(cursor.moveToNext()) {
                    pathIds.put(cursor.getInt(0)+"", cursor.getString(1));
                }
            }catch(Exception e3) {
                Objects.requireNonNull((ActivityCallback2)helper);
                e3.printStackTrace();
            }finally {
                if(cursor != null) {
                    cursor.close();
                }
            }

            String retrieve;
            MessageDigest md = FileDeleter.newDigest();
            HashMap<String, String> ids2 = new HashMap<>();
            ArrayList<String> drives2 = StorageUtil.getStorageRoots();
            for (int i = 0; i < drives2.size(); i++) {
                try{
                    retrieve = drives2.get(i);
                    // Indexes top-level directory names by the key FileDeleter.hashName gives,
                    // mapped to their full path. These keys must have the same form as the hex
                    // values from table d for the root lookups below to match.
                    FileListing.FileCollection registryEntry = FileListing.listFiles(retrieve, null);

                    if (null != registryEntry) {
                        FileListing.DirectoryListing registry = (FileListing.DirectoryListing)registryEntry;
                        FileListing.NameIterable listing = registry.takeDirectories();
                        if(null == listing){
                            registry.releaseNames();
                        }else {
                            int k = ((FileListing.FinalNameArrayList)listing).names.length;

                            for(int j =0; j< k; j++){
                                ids2.put(FileDeleter.hashName(md, ((FileListing.FinalNameArrayList)listing).names[j]),
                                        retrieve + "/" + ((FileListing.FinalNameArrayList)listing).names[j]);
                            }

                            // Only the first storage root with at least one directory is indexed;
                            // later roots are skipped.
                            if(k != 0){
                                break;
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            ArrayList<CacheItem> cacheItems2 = new ArrayList<>();
            ArrayList<PathBean> pathBeans2;

            // Resolves each entry. The root hex must be among the indexed directories. With a
            // folder id, the folder hex must be among the children hashed by
            // StorageUtil.hashChildFolders, and the sub-path is appended to that child. Without a
            // folder id, the root directory itself is used. An entry that fails a lookup is
            // dropped.
            for(int j = 0; j< availables.size(); j++){
                try{
                    CacheItem cacheItem2 = availables.get(j);
                    pathBeans2 = cacheItem2.entries;
                    ArrayList<PathBean> validBean = new ArrayList<>();
                    long cacheSize = 0l;

                    for(int m =0; m < pathBeans2.size(); m++){
                        PathBean pathBean2 = pathBeans2.get(m);
                        String s4;
                        if(!TextUtils.isEmpty(pathBean2.rootId) &&
                                ids2.containsKey(pathIds.get(pathBean2.rootId))){
                            s4 = pathIds.get(pathBean2.rootId);
                            if (!TextUtils.isEmpty(pathBean2.folderId)) {
                                HashMap<String, String> pathMap = StorageUtil.hashChildFolders(ids2.get(s4));

                                if (pathMap.containsKey(pathIds.get(pathBean2.folderId))) {
                                    if (!TextUtils.isEmpty(pathBean2.subPath)) {
                                        try {
                                            String path2 = pathMap.get(pathIds.get(pathBean2.folderId)) + "/" + pathBean2.subPath;
                                            // Pattern entries are checked by
                                            // StorageUtil.matchPattern, and the total grows by
                                            // whatever size the bean holds after that call.
                                            if (pathBean2.isPattern) {
                                                if(StorageUtil.matchPattern(pathBean2, path2)) {
                                                    cacheSize += pathBean2.size;
                                                    validBean.add(pathBean2);
                                                }
                                            }else {
                                                File file2 = new File(path2);
                                                if (file2.exists()) {
                                                    // Types 1, 2, 5 and 6 are measured with
                                                    // FileDeleter.sizeOf; any other type uses
                                                    // File.length. A measured entry is kept even at size
                                                    // zero; the list() check only adds zero in that
                                                    // case. If the path is not a directory, list()
                                                    // returns null and the inner catch drops just this
                                                    // entry.
                                                    if (pathBean2.type == 1 || pathBean2.type == 2 || pathBean2.type == 5 || pathBean2.type == 6) {
                                                        long cacheSize2 = FileDeleter.sizeOf(file2);
                                                        if (cacheSize2 != 0) {
                                                            pathBean2.path = path2;
                                                            pathBean2.size = cacheSize2;
                                                            cacheSize += cacheSize2;
                                                            validBean.add(pathBean2);
                                                            continue;
                                                        }
                                                        if (file2.list().length > 0) {
                                                            pathBean2.size = cacheSize2;
                                                            cacheSize += cacheSize2;
                                                        }
                                                        pathBean2.path = path2;
                                                        validBean.add(pathBean2);
                                                        continue;
                                                    }
                                                    pathBean2.size = file2.length();
                                                    pathBean2.path = path2;
                                                    cacheSize += file2.length();
                                                    validBean.add(pathBean2);
                                                }
                                            }
                                        } catch (Exception e4) {
                                            Objects.requireNonNull((ActivityCallback2)this.listener);
                                            e4.printStackTrace();
                                        }
                                    } else {
                                        // This branch has no inner catch and no exists() check, so
                                        // an exception here reaches the outer catch, which stops
                                        // the loop for all remaining packages.
                                        String path3 = pathMap.get(pathIds.get(pathBean2.folderId));
                                        if (pathBean2.isPattern) {
                                            if(StorageUtil.matchPattern(pathBean2, path3)) {
                                                cacheSize += pathBean2.size;
                                                validBean.add(pathBean2);
                                            }
                                        }else {
                                            File file3 = new File(path3);
                                            if (pathBean2.type == 1 || pathBean2.type == 2 || pathBean2.type == 5 || pathBean2.type == 6) {
                                                long cacheSize3 = FileDeleter.sizeOf(file3);
                                                if (cacheSize3 != 0) {
                                                    pathBean2.size = cacheSize3;
                                                    cacheSize += cacheSize3;
                                                    pathBean2.path = path3;
                                                    validBean.add(pathBean2);
                                                    continue;
                                                }
                                                if (file3.list().length > 0) {
                                                    pathBean2.size = cacheSize3;
                                                    cacheSize += cacheSize3;
                                                }
                                                pathBean2.path = path3;
                                                validBean.add(pathBean2);
                                                continue;
                                            }
                                            pathBean2.size = file3.length();
                                            pathBean2.path = path3;
                                            cacheSize += file3.length();
                                            validBean.add(pathBean2);
                                        }
                                    }
                                }
                            }else if(pathBean2.isPattern){
                                if(StorageUtil.matchPattern(pathBean2, ids2.get(s4))) {
                                    cacheSize += pathBean2.size;
                                    validBean.add(pathBean2);
                                }
                            }else {
                                File file4 = new File(ids2.get(s4));
                                if (pathBean2.type == 1 || pathBean2.type == 2 || pathBean2.type == 5 || pathBean2.type == 6) {
                                    long cacheSize4 = FileDeleter.sizeOf(file4);
                                    if (cacheSize4 != 0) {
                                        pathBean2.size = cacheSize4;
                                        cacheSize += cacheSize4;
                                        pathBean2.path = ids2.get(s4);
                                        validBean.add(pathBean2);
                                    }else {
                                        if (file4.list().length > 0) {
                                            pathBean2.size = cacheSize4;
                                            cacheSize += cacheSize4;
                                        }
                                        pathBean2.path = ids2.get(s4);
                                        validBean.add(pathBean2);
                                    }
                                }else {
                                    // The chained assignment stores the length in the bean and
                                    // adds it to the total in one step.
                                    cacheSize += pathBean2.size = file4.length();
                                    pathBean2.path = ids2.get(s4);
                                    validBean.add(pathBean2);
                                }
                            }
                        }
                    }

                    // Packages left with no valid entry are cleared and sent to the Android/data
                    // fallback.
                    if(validBean.size() != 0) {
                        availables.get(j).entries = validBean;
                        availables.get(j).totalSize = cacheSize;
                        cacheItems2.add(availables.get(j));
                    }else {
                        availables.get(j).entries.clear();
                        unRetrieves.add(availables.get(j));
                    }
                }catch (Exception e4){
                    Objects.requireNonNull((ActivityCallback2)this.listener);
                    e4.printStackTrace();
                    break;
                }
            }


            fillLabels(cacheItems2, this.database);
            // Same fallback order as in fillLabels, rebuilt here for the three fixed labels below.
            String key = FileDeleter.normalizeLanguage(CacheScanTask.getLocaleTag());
            String[] locales;

            try {
                if(key.equalsIgnoreCase("en")) {
                    locales = new String[]{"en"};
                }else {
                    if(key.equalsIgnoreCase("tw")) {
                        locales = new String[]{"tw", "cn"};
                    }else {
                        locales = new String[]{key, "en"};
                    }
                }
            }catch(Exception e5) {
                e5.printStackTrace();
                locales = null;
            }

            String[] labels = null;
            if (locales != null) {
                try {
                    labels = new String[3];
                    // Each encoded string holds per-locale number pairs resolved through
                    // lookupString. labels[0] is used for "cache" names, labels[1] for "tmp" and
                    // "temp", and labels[2] for "log".
                    labels[0] = lookupString("ru:2,772|fr:1,1609|en:1,777|nl:1,772|cn:3,4464|pt:1,772|hr:47,772|sr:48,772|de:1,772|ko:4,772|it:1,772|tr:49,772|sk:1,772|ar:62,772|uk:51,772|in:52,772|cs:50,772|ja:57,2063|es:5,772", locales);
                    labels[1] = lookupString("ru:160,1211|en:152,1211|cn:60,4391", locales);
                    labels[2] = lookupString("ru:100,1001|en:3361,1001|cn:26,4462|es:2683,1001|pt:3097,1001", locales);
                }catch(Exception e7) {
                    Objects.requireNonNull((ActivityCallback2)this.listener);
                    e7.printStackTrace();
                    labels = null;
                }
            }

            // Fallback for packages without database matches. Each storage root with an
            // Android/data folder is scanned, so one package can gather entries from several
            // roots.
            for (String root : StorageUtil.getStorageRoots()) {
                if(new File(StringUtils.concat(root, "/Android/data/")).exists()) {
                    String data = StringUtils.concat(root, "/Android/data/");

                    for(CacheItem item: unRetrieves) {
                        isInit = false;
                        String clPath = StringUtils.joinParts(StringUtils.newBuilder(data), item.packageName, "/");
                        File clFile = new File(clPath);
                        if(clFile.exists()) {
                            File[] files = clFile.listFiles();
                            if (files != null && files.length > 0) {

                                for (File tp : files) {
                                    String name1 = tp.getName();
                                    // The suffix after the last dot is used, or the whole name
                                    // when there is no dot; "x.TMP" gives "tmp". Checks run in
                                    // order, so a name "cachelog" with no dot matches "log" before
                                    // "cache".
                                    String type1 = name1.substring(name1.lastIndexOf(".") + 1, name1.length()).toLowerCase();
                                    if (type1.contains("tmp")) {
                                        PathBean pathBean3 = new PathBean();
                                        pathBean3.hidden = true;
                                        pathBean3.path = tp.getAbsolutePath();
                                        // Every matched file gets the size of the whole package
                                        // folder, not its own size. All fallback entries are
                                        // marked hidden, and onProgressUpdate skips hidden
                                        // entries.
                                        pathBean3.size = FileDeleter.sizeOf(clFile); // cache size

                                        pathBean3.label = labels[1];
                                        item.entries.add(pathBean3);
                                        isInit = true;
                                    } else if (type1.contains("temp")) {
                                        PathBean pathBean4 = new PathBean();
                                        pathBean4.hidden = true;
                                        pathBean4.path = tp.getAbsolutePath();
                                        pathBean4.size = FileDeleter.sizeOf(clFile); // cache size

                                        pathBean4.label = labels[1];
                                        item.entries.add(pathBean4);
                                        isInit = true;
                                    } else if (type1.contains("log")) {
                                        PathBean pathBean5 = new PathBean();
                                        pathBean5.hidden = true;
                                        pathBean5.path = tp.getAbsolutePath();
                                        pathBean5.size = FileDeleter.sizeOf(clFile); // cache size

                                        pathBean5.label = labels[2];
                                        item.entries.add(pathBean5);
                                        isInit = true;
                                    } else if (type1.contains("cache")) {
                                        PathBean pathBean6 = new PathBean();
                                        pathBean6.hidden = true;
                                        pathBean6.path = tp.getAbsolutePath();
                                        pathBean6.size = FileDeleter.sizeOf(clFile); // cache size

                                        pathBean6.label = labels[0];
                                        item.entries.add(pathBean6);
                                        isInit = true;
                                    }

                                }
                            }
                        }

                        if(isInit) {
                            try {
                                Thread.sleep(50);
                            }catch(Exception e8) {
                                e8.getLocalizedMessage();
                            }
                            // A copy of the entry list is published, so entries added for this
                            // package on a later storage root don't change what was sent.
                            CacheItem snapshot = new CacheItem();
                            snapshot.packageName = item.packageName;
                            snapshot.entries = new ArrayList<>(item.entries);
                            publishProgress(new CacheItem[]{snapshot});
                        }
                    }
                }
            }

            // The shared database is closed only here; the earlier returns of false leave it as it
            // is.
            SQLiteDatabase db = this.database;
            if(db != null) {
                db.close();
            }
            return true;
        }
    }

    /**
     * Reads up to two numbers starting at idx. ',' ends the first number, and '|' ends reading at
     * once; an empty number becomes "0". Characters are not checked, so non-digits pass through
     * and fail later in Integer.valueOf. Examples: "152,1211|..." gives {"152","1211"}, "7" at the
     * end of the string gives {"7", null}, and "|" gives {"0", null}.
     */
    public final String[] parseNumberPair(String encoded, int idx, int maxCount) {
        String[] numbers = new String[2];
        try{
            int length = encoded.length();
            int index = 0;
            boolean barSeparator = false;
            StringBuilder numberStr = new StringBuilder(10);
            while(idx < length && index < 2 && !barSeparator) {
                char ch = encoded.charAt(idx);
                if(ch == ',' || ch == '|') {
                    if(0 == numberStr.length()) {
                        numbers[index] = "0";
                    }else {
                        numbers[index] = numberStr.toString();
                        numberStr.delete(0,numberStr.length());
                    }
                    ++index;
                    if(ch=='|'){
                        barSeparator = true;
                    }
                }else{
                    numberStr.append(ch);
                }
                ++idx;
            }

            // Without a closing '|', the number still being read when the string ends is stored in
            // the next free slot.
            if(!barSeparator && index < 2){
                if(0== numberStr.length()){
                    numbers[index] = "0";
                }else{
                    numbers[index] = numberStr.toString();
                }
            }
            numberStr.delete(0,numberStr.length());
        } catch(Exception e){
            e.printStackTrace();
        }

        return numbers;
    }

    /**
     * Runs on the UI thread whatever result doInBackground returned: it sets scanDone on the
     * listener's SocialActivity and calls onScanComplete.
     */
    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Boolean)result);

        SocialActivity activity = ((ActivityCallback2)this.listener).activity;
        activity.scanDone = true;
        SocialActivity.onScanComplete(activity);

        if(this.database != null) {
            this.database.isOpen();
        }
    }

    /**
     * Runs on the UI thread for each published item. It keeps only non-hidden entries and adds up
     * their sizes. The package must already have an entry in SocialActivity.appEntries, because
     * get() is dereferenced directly.
     */
    @Override
    public final void onProgressUpdate(Object[] result) {
        final ArrayList<PathBean> pathBeans;
        super.onProgressUpdate((CacheItem[])result);
        final ActivityHelper helper = this.listener;
        final CacheItem item = ((CacheItem[])result)[0];
        Objects.requireNonNull((ActivityCallback2)helper);
        item.toString();
        pathBeans = item.entries;
        ArrayList<PathBean> pathBeans2 = new ArrayList<PathBean>();
        long cacheSize = 0l;

        for(int i = 0; i < pathBeans.size(); ++i) {
            if(!(pathBeans.get(i)).hidden) {
                pathBeans2.add(pathBeans.get(i));
                cacheSize += (pathBeans.get(i)).size;
            }
        }
        // Replaces the package's path list and size, so a later update for the same package
        // overwrites an earlier one.
        SocialActivity.appEntries.get(item.packageName).cachePaths = pathBeans2;
        SocialActivity.appEntries.get(item.packageName).cacheSize = cacheSize;
    }
}
