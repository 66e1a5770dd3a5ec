package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gate and rule databases of the junk-clean SDK. A rule database "x" is the app database
 * "junk_rule_x", copied once from the asset aaa/x.db when the app ships one. A missing or unreadable
 * database means no rules: openDatabase returns null and the scan that needs it finds nothing.
 */
public final class ApiChecker {
    private ApiChecker() {
    }

    /** The clean API works on a mounted external storage. */
    public static boolean isApiAvailable(Context context) {
        return context != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static SQLiteDatabase openDatabase(String name) {
        Context context = AdController.appContext;
        if (context == null) {
            return null;
        }
        File file = context.getDatabasePath("junk_rule_" + name);
        if (!file.isFile() && !copyAsset(context, "aaa/" + name + ".db", file)) {
            return null;
        }
        try {
            return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            return null;
        }
    }

    private static boolean copyAsset(Context context, String asset, File target) {
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }
}
