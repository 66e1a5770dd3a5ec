package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;
import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;

import io.reactivex.functions.Consumer;

/**
 * Receives the captured screenshot (on the main thread) while its file is still being written:
 * keeps it for the preview and opens the preview. The file's path follows when the save completes
 * (SaveToastTask).
 */
public class SaveResultListener implements Consumer<Bitmap> {

    public final FloatWindowsService service;

    public SaveResultListener(FloatWindowsService service) {
        this.service = service;
    }

    @Override
    public void accept(Bitmap bitmap) {
        CommonUtils.cachedBitmap = bitmap;
        CommonUtils.cachedKey = "";
        Intent intent = new Intent(service, PreviewPictureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
