package com.lorlebex.antivirus;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the phone's MediaStore (Robolectric has none): the image, video and audio collections of
 * external storage in one in-memory table, each row standing for a file the test wrote. Deleting a
 * row deletes its file, as the phone does.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final List<String> KINDS = Arrays.asList("", "images", "audio", "video");
    private SQLiteDatabase db;
    /** A file whose row the phone refuses to delete, as it does with another app's media. */
    public static File refused;

    /** Registers the provider under the MediaStore authority. */
    public static void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The row of a file the test wrote, in the collection its MIME type names; its date in seconds. */
    public static Uri add(File file, String mimeType, long date) {
        String kind = mimeType.startsWith("image/") ? "images" : mimeType.startsWith("video/") ? "video" : "audio";
        String name = file.getName();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.substring(0, name.lastIndexOf('.')));
        row.put("_size", file.length());
        row.put("mime_type", mimeType);
        row.put("date_added", date);
        row.put("date_modified", date);
        row.put("bucket_id", String.valueOf(file.getParent().hashCode()));
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("duration", 60000);
        return Device.app().getContentResolver().insert(
                Uri.parse("content://" + MediaStore.AUTHORITY + "/external/" + kind + "/media"), row);
    }

    /** A media file of that many bytes the test writes in dir, and its row. */
    public static File write(File dir, String name, int bytes, String mimeType, long date) throws IOException {
        File file = Device.file(dir, name, bytes);
        add(file, mimeType, date);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER,"
                + " _data TEXT, _display_name TEXT, title TEXT, _size INTEGER, mime_type TEXT,"
                + " date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER, duration INTEGER)");
        return true;
    }

    /** 1 images, 2 audio, 3 video (as MediaStore numbers them); 0 for any other path. */
    private static int kind(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.size() >= 3 && "media".equals(path.get(2)) ? Math.max(0, KINDS.indexOf(path.get(1))) : 0;
    }

    /** The collection (and the row, if the uri ends in an id), then the caller's selection. */
    private static String where(Uri uri, String selection) {
        String where = uri.getPathSegments().size() > 3 ? "media_type=? AND _id=?" : "media_type=?";
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] args) {
        List<String> all = new ArrayList<>();
        all.add(String.valueOf(kind(uri)));
        if (uri.getPathSegments().size() > 3) {
            all.add(uri.getLastPathSegment());
        }
        if (args != null) {
            all.addAll(Arrays.asList(args));
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return kind(uri) == 0 ? null : db.query("files", projection, where(uri, selection), args(uri, args), null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor rows = db.query("files", new String[]{"_data"}, where(uri, selection), args(uri, args), null, null, null)) {
            while (rows.moveToNext()) {
                if (new File(rows.getString(0)).equals(refused)) {
                    throw new SecurityException(refused + " is not owned by the app");
                }
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
