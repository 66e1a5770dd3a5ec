// Stand-in for the junk engine's image scan: every image in the MediaStore.
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

public class ImageScanTask extends MediaQueryTask {
    public ImageScanTask(Context context, ScanListener listener) {
        super(context, listener, MediaCategory.IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DISPLAY_NAME);
    }
}
