package unnamed;

import android.content.Context;
import android.provider.MediaStore;

/** Every video of external storage, newest first (the columns VideoLoadTask reads). */
public class VideoQueryLoader extends BaseImageQuery {
    public static final String[] PROJECTION = new String[]{"_id", "title", "_data", "_size", "bucket_id", "bucket_display_name", "date_added", "duration"};

    public VideoQueryLoader(Context context) {
        super(context);
        this.projection = PROJECTION;
        this.uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        this.sortOrder = "date_added DESC";
        this.selection = "_size > 0";
        this.selectionArgs = null;
    }
}
