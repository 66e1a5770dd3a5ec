package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorlebex.antivirus.storage.filter.entity.AudioFile;
import com.lorlebex.antivirus.storage.filter.entity.BaseFile;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one kind of media from MediaStore (0 pictures, 1 videos, 2 audio) and hands it to the
 * listener grouped by folder (each group's key is the folder path). Videos are read on a worker
 * thread by VideoLoadTask, which also makes their thumbnails; the others are read at once.
 */
public class ImageLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    /** Columns read from the video thumbnail table. */
    public static final String[] THUMBNAIL_PROJECTION = new String[]{"_id", "video_id", "_data"};

    public WeakReference<Context> contextRef;
    public ImageResultCallback listener;
    public int type;

    public ImageLoaderCallback(Context context, ImageResultCallback listener, int type) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = contextRef.get();
        if (type == TYPE_VIDEO) {
            return new VideoQueryLoader(context);
        }
        if (type == TYPE_AUDIO) {
            return new AudioQueryLoader(context);
        }
        return new ImageQueryLoader(context);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        if (type == TYPE_VIDEO) {
            new Thread(new VideoLoadTask(this, cursor, new ArrayList(), new Handler(Looper.getMainLooper()))).start();
            return;
        }
        List<TimestampedKey2<BaseFile>> groups = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                BaseFile file = type == TYPE_AUDIO ? readAudio(cursor) : readImage(cursor);
                if (file == null) {
                    continue;
                }
                TimestampedKey2<BaseFile> group = new TimestampedKey2<>();
                group.key = file.parentPath;
                group.tag = file.parentPath;
                int index = groups.indexOf(group);
                if (index < 0) {
                    groups.add(group);
                } else {
                    group = groups.get(index);
                }
                group.items.add(file);
            } while (cursor.moveToNext());
        }
        if (listener != null) {
            listener.onResult(groups);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /** Null when the row has no path or its file is gone. */
    public static AudioFile readAudio(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        if (path == null || !new File(path).exists()) {
            return null;
        }
        AudioFile audio = new AudioFile();
        fill(audio, cursor, path);
        audio.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        return audio;
    }

    public static ImageFile readImage(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        if (path == null || !new File(path).exists()) {
            return null;
        }
        ImageFile image = new ImageFile();
        fill(image, cursor, path);
        return image;
    }

    private static void fill(BaseFile file, Cursor cursor, String path) {
        File f = new File(path);
        file.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        file.name = title != null ? title : f.getName();
        file.path = path;
        file.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
        file.parentPath = f.getParent();
        int dot = f.getName().lastIndexOf('.');
        file.extension = dot >= 0 ? f.getName().substring(dot + 1) : "";
        file.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
        file.dateModified = f.lastModified();
    }
}
