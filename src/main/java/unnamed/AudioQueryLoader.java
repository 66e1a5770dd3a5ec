package unnamed;

import android.content.Context;
import android.provider.MediaStore;

/** Every audio file of external storage, newest first. */
public class AudioQueryLoader extends BaseImageQuery {
    public static final String[] PROJECTION = new String[]{"_id", "title", "_data", "_size", "date_added", "duration"};

    public AudioQueryLoader(Context context) {
        super(context);
        this.projection = PROJECTION;
        this.uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        this.sortOrder = "date_added DESC";
        this.selection = "_size > 0";
        this.selectionArgs = null;
    }
}
