package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cloud scan's own database (lorlebex_cloudscan.db): one row per APK md5 in table_appinfo with
 * the last verdict and whether the APK was uploaded.
 */
public class ScanRepository {
    public static final String DB_NAME = "lorlebex_cloudscan.db";
    public static final String TABLE = "table_appinfo";

    private static ScanRepository instance;

    public final AppInfoDao dao;
    private final Context context;

    private ScanRepository(Context context) {
        this.context = context.getApplicationContext();
        dao = new AppInfoDao(new OpenHelper(context.getApplicationContext()));
    }

    public static synchronized ScanRepository getInstance(Context context) {
        // Opened again when the application instance changes (a new process or test).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ScanRepository(context);
        }
        return instance;
    }

    static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + "md5 TEXT PRIMARY KEY, package_name TEXT, apk_path TEXT, size INTEGER, score INTEGER,"
                    + " virus_name TEXT, summary_zh TEXT, summary_en TEXT, category_zh TEXT, category_en TEXT,"
                    + " up INTEGER, dp INTEGER, cloud_flag INTEGER, upload INTEGER DEFAULT 0, updated INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
