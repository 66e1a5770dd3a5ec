// Stand-in for the junk-clean SDK's storage helpers: the storage roots, hashed child-folder indexes and
// pattern rules of its cache rule database.
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** The primary external storage first, then every other mounted storage volume. */
    public static ArrayList<String> getStorageRoots() {
        ArrayList<String> roots = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            roots.add(primary.getAbsolutePath());
        }
        Context context = AdController.appContext;
        if (context != null) {
            File[] dirs = context.getExternalFilesDirs(null);
            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir == null) {
                        continue;
                    }
                    String path = dir.getAbsolutePath();
                    int cut = path.indexOf("/Android/data/");
                    String root = cut > 0 ? path.substring(0, cut) : path;
                    if (!roots.contains(root)) {
                        roots.add(root);
                    }
                }
            }
        }
        return roots;
    }

    /** Maps the hashed name of each folder directly in dir to its full path. */
    public static HashMap<String, String> hashChildFolders(String dir) {
        HashMap<String, String> map = new HashMap<>();
        File[] children = dir == null ? null : new File(dir).listFiles();
        if (children == null) {
            return map;
        }
        MessageDigest md = FileDeleter.newDigest();
        for (File child : children) {
            if (child.isDirectory()) {
                map.put(FileDeleter.hashName(md, child.getName()), child.getAbsolutePath());
            }
        }
        return map;
    }

    /**
     * Sizes the files directly in dir whose names match bean.pattern (a regular expression, case
     * ignored). Sets bean.path to dir and bean.size to their total; true when one matched.
     */
    public static boolean matchPattern(PathBean bean, String dir) {
        File[] files = dir == null || bean.pattern == null ? null : new File(dir).listFiles();
        if (files == null) {
            return false;
        }
        Pattern pattern = Pattern.compile(bean.pattern, Pattern.CASE_INSENSITIVE);
        long total = 0;
        boolean matched = false;
        for (File file : files) {
            if (pattern.matcher(file.getName()).matches()) {
                matched = true;
                total += FileDeleter.sizeOf(file);
            }
        }
        if (matched) {
            bean.path = dir;
            bean.size = total;
        }
        return matched;
    }
}
