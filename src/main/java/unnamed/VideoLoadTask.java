/*
 * Reads video rows from a media cursor, builds a VideoFile for each with a thumbnail path, and
 * groups the files by parent folder in the shared list. The thumbnail comes, in order, from a
 * cached PNG named by video id in the "FilePick" external cache folder, from the media store's
 * thumbnail table, or from a freshly rendered 180 by 180 frame saved as that PNG. When the loop
 * ends or an exception stops it, the list is posted to the handler's thread and given to the
 * loader's listener.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorlebex.antivirus.storage.filter.entity.VideoFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class VideoLoadTask implements Runnable {
    public final Handler handler;
    public final Cursor cursor;
    public final ImageLoaderCallback loader;
    /**
     * Shared with the caller and filled from this task's thread; it holds TimestampedKey2 groups,
     * one per parent folder.
     */
    public final List groups;

    public VideoLoadTask(final ImageLoaderCallback loader, final Cursor cursor, final List videoGroups, final Handler handler) {
        this.loader = loader;
        this.cursor = cursor;
        this.groups = videoGroups;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Rewinds to before the first row so the loop reads every row even if the cursor was
            // moved earlier.
            if (!this.cursor.isClosed() && this.cursor.getPosition() != -1) {
                this.cursor.moveToPosition(-1);
            }
            // isClosed is checked on each row, so a cursor closed elsewhere stops the loop at the
            // next check.
            while (!this.cursor.isClosed() && this.cursor.moveToNext()) {
                final VideoFile videoFile = new VideoFile();
                // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from
                // the projection, which ends the load through the catch below.
                videoFile.id = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("_id"));
                videoFile.name = this.cursor.getString(this.cursor.getColumnIndexOrThrow("title"));
                videoFile.path = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_data"));
                videoFile.size = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("_size"));
                videoFile.bucketId = this.cursor.getString(this.cursor.getColumnIndexOrThrow("bucket_id"));
                videoFile.bucketName = this.cursor.getString(this.cursor.getColumnIndexOrThrow("bucket_display_name"));
                videoFile.dateAdded = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("date_added"));
                videoFile.duration = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("duration"));
                final WeakReference<Context> contextRef = this.loader.contextRef;
                // Creates the FilePick folder before any thumbnail is written there; without an
                // external cache dir no thumbnail lookup happens and thumbnailPath stays unset.
                if (contextRef != null && contextRef.get().getExternalCacheDir() != null) {
                    final File file = new File(this.loader.contextRef.get().getExternalCacheDir().getAbsolutePath() + File.separator + "FilePick");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                final WeakReference<Context> contextRef2 = this.loader.contextRef;
                if (contextRef2 != null && contextRef2.get().getExternalCacheDir() != null) {
                    // cached thumbnail path for this video
                    String string = this.loader.contextRef.get().getExternalCacheDir().getAbsolutePath() + File.separator + "FilePick" + File.separator + videoFile.id + ".png";
                    if (new File(string).exists()) {
                        videoFile.thumbnailPath = string;
                    } else {
                        // The video id goes in as a selection argument rather than being
                        // concatenated into the query.
                        final String[] array2 = {"" + videoFile.id};
                        final Cursor query = this.loader.contextRef.get().getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, ImageLoaderCallback.THUMBNAIL_PROJECTION, "video_id=?", array2, (String) null);
                        // Only the first matching thumbnail row is used.
                        if (query != null && query.moveToFirst()) {
                            videoFile.thumbnailPath = query.getString(query.getColumnIndexOrThrow("_data"));
                        }
                        if (query != null) {
                            query.close();
                        }
                        // Reached when the store had no row or an empty path.
                        if (TextUtils.isEmpty((CharSequence) videoFile.thumbnailPath)) {
                            // no system thumbnail: render one and store it in the cache
                            final ImageLoaderCallback loader = this.loader;
                            final String videoPath = videoFile.path;
                            Objects.requireNonNull(loader);
                            // Kind 1 is MediaStore's MINI_KIND; option 2 is
                            // ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so the full frame is recycled
                            // once cropped to 180 by 180.
                            Bitmap bitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(videoPath, 1), 180, 180, 2);
                            if (bitmap != null) {
                                File thumbnailFile = new File(string);
                                if (thumbnailFile.exists()) {
                                    // Removes any leftover file before writing the new thumbnail.
                                    thumbnailFile.delete();
                                }
                                try {
                                    FileOutputStream stream = new FileOutputStream(thumbnailFile);
                                    // PNG is lossless, so the quality argument 90 has no effect.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                                    stream.flush();
                                    stream.close();
                                } catch (FileNotFoundException ex) {
                                    ex.printStackTrace();
                                    // A failed write sets an empty path, so the video is kept
                                    // without a thumbnail rather than pointing at a missing file.
                                    string = "";
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    string = "";
                                }
                            } else {
                                // Also empty when no frame could be rendered.
                                string = "";
                            }
                            videoFile.thumbnailPath = string;
                        }
                    }
                }
                // contains and indexOf use equals, so a video joins an existing group only when
                // TimestampedKey2 treats keys with the same parent path as equal.
                TimestampedKey2 timestampedKey2 = new TimestampedKey2<>();
                timestampedKey2.key = CommonUtils.getParentPath(videoFile.path);
                // Example: /sdcard/DCIM/a.mp4 then /sdcard/DCIM/b.mp4 give one group keyed by the
                // parent path with two items; groups keep the order of first appearance.
                if (!this.groups.contains(timestampedKey2)) {
                    timestampedKey2.items.add(videoFile);
                    this.groups.add(timestampedKey2);
                    // The new group already holds this video, so the lookup below is skipped.
                    continue;
                }
                // indexOf scans the list, so each video's lookup grows with the number of folders.
                final List groups2 = this.groups;
                ((TimestampedKey2) groups2.get(groups2.indexOf(timestampedKey2))).items.add(videoFile);
            }
            // Posting moves delivery to the handler's thread; the listener is read at delivery
            // time, so one cleared before then receives nothing.
            this.handler.post((Runnable) new Runnable() {
                @Override
                public void run() {
                    final VideoLoadTask task = VideoLoadTask.this;
                    final ImageResultCallback listener = task.loader.listener;
                    if (listener != null) {
                        listener.onResult(task.groups);
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception delivers the groups built up to that point through the same callback.
            this.handler.post((Runnable) new Runnable() {
                @Override
                public void run() {
                    final VideoLoadTask task = VideoLoadTask.this;
                    final ImageResultCallback listener = task.loader.listener;
                    if (listener != null) {
                        listener.onResult(task.groups);
                    }
                }
            });
        }
    }
}
