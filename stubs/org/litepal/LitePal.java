// Stand-in for LitePal's entry point (LitePal is not served): opens the app's SQLite database
// that DataSupport stores its models in.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class LitePal {

    private static SQLiteDatabase sDatabase;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalApplication.setContext(context);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            Context context = LitePalApplication.getContext();
            File file = context.getDatabasePath("litepal.db");
            file.getParentFile().mkdirs();
            sDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return sDatabase;
    }
}
