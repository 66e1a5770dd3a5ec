/*
 * Sets up a base media query over external-storage images: fixed columns, newest first by
 * date_added, limited to four MIME types.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

public class ImageQueryLoader extends BaseImageQuery {
    public static final String[] PROJECTION = new String[]{"_id", "title", "_data", "_size", "bucket_id", "bucket_display_name", "date_added", "orientation"};

    public ImageQueryLoader(Context context) {
        super(context);
        this.projection = PROJECTION;
        this.uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.sortOrder = "date_added DESC";
        // Each of the four ? placeholders takes the matching selectionArgs entry in order.
        this.selection = "mime_type=? or mime_type=? or mime_type=? or mime_type=?";
        this.selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"};
    }
}
