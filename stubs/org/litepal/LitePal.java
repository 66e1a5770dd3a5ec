// Stand-in for LitePal's entry point (LitePal is not served): opens the app's SQLite database
// that DataSupport stores its models in.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class LitePal {

    private static SQLiteDatabase sDatabase;
    private static Context sDatabaseContext;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalApplication.setContext(context);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePalApplication.getContext();
        if (sDatabase == null || !sDatabase.isOpen() || sDatabaseContext != context) {
            sDatabaseContext = context;
            File file = context.getDatabasePath("litepal.db");
            file.getParentFile().mkdirs();
            sDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return sDatabase;
    }
}
