package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Writes scan verdicts to table_appinfo. The database is opened on first use and kept in
 * database; every statement takes its values as parameters.
 */
public class AppInfoDao {
    public final SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public AppInfoDao(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public synchronized SQLiteDatabase db() {
        if (database == null) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    /** Ends a transaction begun on db, committing it when it was marked successful. */
    public void endTransaction(SQLiteDatabase db) {
        if (db != null && db.inTransaction()) {
            db.endTransaction();
        }
    }

    public synchronized void clearAll() {
        db().delete(ScanRepository.TABLE, null, null);
    }

    /** Stores each verdict under its md5: updates the row when there is one (keeping upload), else inserts it. */
    public synchronized void updateAll(List<ScanResult2> results) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (ScanResult2 result : results) {
                if (result == null || CommonUtils.isBlank(result.md5)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("md5", result.md5);
                values.put("package_name", result.packageName);
                values.put("apk_path", result.apkPath);
                values.put("size", result.size);
                values.put("score", result.score);
                values.put("virus_name", result.virusName);
                values.put("summary_zh", text(result.summary, 0));
                values.put("summary_en", text(result.summary, 1));
                values.put("category_zh", text(result.category, 0));
                values.put("category_en", text(result.category, 1));
                values.put("up", result.up);
                values.put("dp", result.dp);
                values.put("cloud_flag", result.cloudFlag);
                values.put("updated", System.currentTimeMillis());
                if (db.update(ScanRepository.TABLE, values, "md5 = ?", new String[]{result.md5}) == 0) {
                    db.insert(ScanRepository.TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            endTransaction(db);
        }
    }

    private static String text(String[] texts, int index) {
        return texts != null && texts.length > index ? texts[index] : null;
    }
}
