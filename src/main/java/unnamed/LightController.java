/*
 * Switches the device flashlight on and off through a lazily created singleton bound to the
 * application context. On API 23 and above it uses CameraManager torch mode on camera id "0".
 * Below that it uses a legacy Camera, opened with a preview on a texture, and sets its flash mode.
 * When setting the torch throws, it falls back to a CameraHolder whose executor opens the camera
 * in a background task. A background HandlerThread and its handler are started when the class
 * loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.lorlebex.antivirus.base.MyApplication;

import java.util.Objects;
import java.util.concurrent.Future;

public class LightController {

    public static final HandlerThread handlerThread = new HandlerThread("light-controller");
    public static final Handler handler;

    public static LightController instance;
    public final CameraHolder lightHolder;
    public final Context context;
    public CameraManager cameraManager = null;
    public int state = 0;
    public Camera.Parameters parameters;
    public static Camera camera;
    public Handler mainHandler;

    public LightController(Context context) {
        lightHolder = new CameraHolder();
        this.context = context.getApplicationContext();
        mainHandler = new Handler(this.context.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager = (CameraManager)this.context.getApplicationContext().getSystemService("camera");
        }
    }

    static {
        // The looper exists only after start(), so the handler must be created after this call.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Built on the first call from MyApplication.instance, which must already be set.
     */
    public static LightController getInstance() {
        if (instance == null) {
            instance = new LightController(MyApplication.instance);
        }
        return instance;
    }

    /**
     * Opens the shared static camera only below API 23; on newer levels it returns true and does
     * nothing. It returns false when opening the camera or starting the preview throws.
     */
    public boolean openCameraLegacy() {
        boolean status = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            try {
                if (camera == null) {
                    camera = Camera.open();
                    // An off-screen SurfaceTexture gives the preview a target without any visible
                    // view.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                }
            } catch (Exception exception) {
                status = false;
                ErrorLogger.logError(exception);
            }

        }
        return status;
    }

    public void setTorch(boolean status) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // Camera id "0" is used as is; no camera characteristics are checked for a flash
                // unit.
                cameraManager.setTorchMode("0", status);
            } else if (camera != null) {
                parameters = camera.getParameters();
                if (status) {
                    parameters.setFlashMode("torch");
                } else {
                    parameters.setFlashMode("off");
                }
                camera.setParameters(parameters);
            }
        } catch (Exception exception) {
            ErrorLogger.logError(exception);
            // Fall back to the camera opened by the holder's background task
            Camera previousCamera = null;
            // Turning on waits for the holder's open task and applies the parameters it produced;
            // if the state cannot be obtained, the method returns silently.
            if (status) {
                CameraHolder holder = lightHolder;
                synchronized (holder) {
                    CameraHolder.CameraState state;
                    try {
                        if (holder.future == null) {
                            holder.future = holder.executor.submit(new CameraHolder.OpenTask(null));
                        }
                        holder.future.isDone();
                        // get() blocks the calling thread, while it holds the holder's lock, until
                        // the background open finishes.
                        state = holder.future.get();
                        Objects.requireNonNull(state);
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        state.camera.setParameters(state.parameters);
                        state.camera.startPreview();
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                }
            } else {
                CameraHolder holder = lightHolder;
                // Turning off starts a first open task, or, once the previous task is done,
                // submits a new one that receives that task's camera; a task still running is left
                // alone.
                synchronized (holder) {
                    Future<CameraHolder.CameraState> current = holder.future;
                    if (current == null) {
                        holder.future = holder.executor.submit(new CameraHolder.OpenTask(null));
                    } else if (current.isDone()) {
                        try {
                            previousCamera = holder.future.get().camera;
                        } catch (Exception e) {
                        }
                        holder.future = holder.executor.submit(new CameraHolder.OpenTask(previousCamera));
                    }
                }
            }
        }

    }
}
