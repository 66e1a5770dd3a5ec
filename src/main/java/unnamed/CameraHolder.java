package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The legacy-camera fallback of LightController: opens the back camera on its own thread, ready
 * to light the torch. future holds the last open task; callers synchronize on the holder.
 */
public class CameraHolder {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<CameraState> future;

    /** An open camera and the parameters that light its torch (not yet applied). */
    public static class CameraState {
        public final Camera camera;
        public final Camera.Parameters parameters;

        public CameraState(Camera camera, Camera.Parameters parameters) {
            this.camera = camera;
            this.parameters = parameters;
        }
    }

    /**
     * Releases the given camera (which puts its torch out), then opens the back camera afresh with
     * a preview texture and torch parameters. Gives null when the device has no back camera.
     */
    public static class OpenTask implements Callable<CameraState> {
        public final Camera previous;

        public OpenTask(Camera previous) {
            this.previous = previous;
        }

        @Override
        public CameraState call() throws Exception {
            if (previous != null) {
                try {
                    previous.stopPreview();
                } finally {
                    previous.release();
                }
            }
            Camera camera = Camera.open();
            if (camera == null) {
                return null;
            }
            camera.setPreviewTexture(new SurfaceTexture(0));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            return new CameraState(camera, parameters);
        }
    }
}
