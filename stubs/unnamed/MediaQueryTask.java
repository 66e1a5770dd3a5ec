// Stand-in for the junk engine's content scans (images, SMS, contacts): each row of the content Uri is
// reported as one MediaFile of the task's category to a MediaScanCallback.
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

public class MediaQueryTask extends AsyncTask<Void, MediaFile, Boolean> {
    public final Context context;
    public final ScanListener listener;
    public final MediaCategory category;
    public final Uri uri;
    public final String titleColumn;

    public MediaQueryTask(Context context, ScanListener listener, MediaCategory category, Uri uri, String titleColumn) {
        this.context = context;
        this.listener = listener;
        this.category = category;
        this.uri = uri;
        this.titleColumn = titleColumn;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                MediaFile file = new MediaFile(category);
                int id = cursor.getColumnIndex("_id");
                int title = cursor.getColumnIndex(titleColumn);
                int size = cursor.getColumnIndex("_size");
                int data = cursor.getColumnIndex("_data");
                file.id = id < 0 ? 0 : cursor.getInt(id);
                file.title = title < 0 ? null : cursor.getString(title);
                file.size = size < 0 ? 0 : cursor.getLong(size);
                file.path = data < 0 ? Uri.withAppendedPath(uri, String.valueOf(file.id)).toString() : cursor.getString(data);
                publishProgress(file);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onProgressUpdate(MediaFile... values) {
        if (listener instanceof MediaScanCallback) {
            ((MediaScanCallback) listener).onItemFound(category, values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (listener instanceof MediaScanCallback) {
            if (ok) {
                ((MediaScanCallback) listener).onScanFinished(category);
            } else {
                ((MediaScanCallback) listener).onScanFailed();
            }
        }
    }
}
