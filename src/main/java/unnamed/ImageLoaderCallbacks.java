package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lorlebex.antivirus.storage.filter.entity.ImageFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Queries the images of external storage through MediaStore, newest first, and hands them to the
 * callback grouped by day: each group's timestamp is the start of that day, and its tag and key
 * are the day as "yyyy-MM-dd". Entries whose file is gone are left out.
 */
public class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final int TYPE_IMAGE = 0;

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH
    };

    public final Context context;
    public final ImageResultCallback<ImageFile> callback;
    public final int type;

    public ImageLoaderCallbacks(Context context, ImageResultCallback<ImageFile> callback, int type) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.type = type;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + " like ?", new String[]{"image/%"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Map<String, TimestampedKey2<ImageFile>> groups = new LinkedHashMap<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(2);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                ImageFile image = new ImageFile();
                image.id = cursor.getLong(0);
                image.name = cursor.getString(1) != null ? cursor.getString(1) : file.getName();
                image.path = path;
                image.size = cursor.isNull(3) ? file.length() : cursor.getLong(3);
                image.parentPath = file.getParent();
                int dot = image.name.lastIndexOf('.');
                image.extension = dot >= 0 ? image.name.substring(dot + 1) : "";
                // MediaStore keeps seconds; the entry keeps milliseconds.
                image.dateModified = cursor.isNull(4) ? file.lastModified() : cursor.getLong(4) * 1000L;
                image.width = cursor.isNull(5) ? 0 : cursor.getInt(5);

                String day = dayFormat.format(image.dateModified);
                TimestampedKey2<ImageFile> group = groups.get(day);
                if (group == null) {
                    group = new TimestampedKey2<>();
                    group.tag = day;
                    group.key = day;
                    group.timestamp = startOfDay(image.dateModified);
                    groups.put(day, group);
                }
                group.items.add(image);
            } while (cursor.moveToNext());
        }
        if (callback != null) {
            callback.onResult(new ArrayList<>(groups.values()));
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
