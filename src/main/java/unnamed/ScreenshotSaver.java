/*
 * Turns a captured screen Image into a Bitmap, emits it, and then saves it as a PNG at the
 * service's screenshot path. After saving it asks the media scanner to index the file. The emitter
 * completes after a successful save or fails with the IOException.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;

import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class ScreenshotSaver implements FlowableOnSubscribe<Bitmap> {
    public final FloatWindowsService service;
    public final Image image;

    public ScreenshotSaver(FloatWindowsService service, Image image) {
        this.service = service;
        this.image = image;
    }

    @Override
    public void subscribe(FlowableEmitter<Bitmap> emitter) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be wider than the image. With width 1080, pixelStride 4 and rowStride 4352,
        // rowPadding is 32 bytes, which is 8 extra pixels.
        int rowPadding = rowStride - pixelStride*width;

        // create bitmap
        Bitmap bmp = Bitmap.createBitmap(width+rowPadding/pixelStride, height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buffer);
        // Crops away the padding columns, leaving exactly width by height pixels.
        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        // The bitmap is emitted before saving, so subscribers receive it even if the file write
        // fails.
        emitter.onNext(bmp);

        // The Image is closed only after its pixels have been copied into the bitmap.
        image.close();
        if (bmp != null) {
            try {
                String screenshotPath = service.screenshotPath;
                File screenshotFile = new File(service.screenshotPath);
                if (!screenshotFile.exists()) {
                    screenshotFile.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(screenshotFile);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                Intent media = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                media.setData(Uri.fromFile(screenshotFile));
                // The media scanner broadcast lets galleries find the new file.
                service.sendBroadcast(media);
                emitter.onComplete();
            } catch (IOException ex) {
                int value = FloatWindowsService.DEFAULT_VALUE;
                emitter.onError(ex);
            }
        }
    }
}
