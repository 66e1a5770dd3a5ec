package com.lorlebex.antivirus.notificationtoggle.screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.NotificationBuilder;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import unnamed.SaveResultListener;
import unnamed.SaveToastTask;
import unnamed.ScreenUtils;
import unnamed.ScreenshotConfig;
import unnamed.ScreenshotSaver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import unnamed.ThrowableCallback;

/**
 * Takes a screenshot with the capture consent that ScreenPermissionActivity hands over (extras
 * "resultCode" and "data"): mirrors the screen onto an ImageReader through the media projection
 * and saves one frame as a PNG through a reactive pipeline.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FloatWindowsService extends Service {
    public Disposable imageSaveTask;
    public String screenshotPath = "";
    // 屏幕密度
    public int screenDensity;
    // 屏幕宽度
    public int screenWidth;
    // 屏幕高度
    public int screenHeight;
    // 图像读取器
    public ImageReader imageReader;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    // id of the notification shown while the service captures in the foreground
    public static final int NOTIFICATION_ID = 3156;
    // default value
    public static final int DEFAULT_VALUE = 0;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
    }

    // dispose the pending save task
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a save still running on IO from calling back into a destroyed
        // service.
        CommonUtils.disposeQuietly(imageSaveTask);
    }

    public final void captureScreenshot() {
        Handler handler = new Handler();

        // First step, 200 ms after the call: brings the launcher to the front. NEW_TASK is
        // required to start an activity from a service context.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The screen is mirrored once; a repeated step waits on the same display.
                if (virtualDisplay == null) {
                    virtualDisplay = mediaProjection.createVirtualDisplay("screenshot", screenWidth, screenHeight,
                            screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
                }
            }
        }, 200L);


        // Second step runs at 250 ms, 50 ms after the launcher intent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With maxImages 1 only the newest frame is held. Null means no frame has arrived
                // yet.
                Image image = imageReader.acquireLatestImage();
                if (image != null) {
                    // One frame is all a screenshot needs.
                    mediaProjection.stop();
                    endCapture();
                    Context context = getApplicationContext();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss");
                    String createdAt = sdf.format(new Date());
                    // Falls back to the app's internal files directory when external storage is
                    // not mounted.
                    String sdCardDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory().toString() : context.getFilesDir().toString();
                    StringBuffer pathBuffer = new StringBuffer(sdCardDir);
                    pathBuffer.append(File.separator);
                    pathBuffer.append(ScreenshotConfig.DIRECTORY_NAME);
                    String folderPath = pathBuffer.toString();
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // No separator is added here, so "Screenshot_<yyyy-MM-dd-hh-mm-ss>.png" is
                    // joined directly to DIRECTORY_NAME.
                    StringBuffer buffer = new StringBuffer(pathBuffer.toString()).append("Screenshot").append("_").append(createdAt).append(".png");
                    screenshotPath = buffer.toString();


                    ScreenshotSaver saver = new ScreenshotSaver(FloatWindowsService.this, image);
                    // Saving runs on IO. Result, error and completion callbacks run on the main
                    // thread. LATEST keeps only the newest pending item.
                    imageSaveTask = new FlowableCreate<>(saver, BackpressureStrategy.LATEST)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new SaveResultListener(FloatWindowsService.this),   // handle save result
                                    new ThrowableCallback(FloatWindowsService.this), // error callback
                                    new SaveToastTask(FloatWindowsService.this),         // complete, show the toast
                                    RequestMax.INSTANCE);
                } else {
                    // Reposts both steps, launcher intent included, and repeats until a frame is
                    // available.
                    captureScreenshot();
                }
            }
        }, 250L);
    }

    // The capture is over: the mirror goes and the service leaves the foreground.
    public final void endCapture() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        stopForeground(true);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system hands out the projection only to a foreground service of type
        // mediaProjection.
        ErrorLogger.prepareNotificationChannel();
        NotificationBuilder builder = new NotificationBuilder(this, ErrorLogger.CHANNEL_ID);
        builder.notification.icon = R.drawable.notification_toggle_small;
        builder.notification.tickerText = getString(R.string.notification_toggle_screenshot);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        this.mediaProjection = projectionManager.getMediaProjection(
                intent.getIntExtra("resultCode", Activity.RESULT_CANCELED), (Intent) intent.getParcelableExtra("data"));
        this.mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                endCapture();
            }
        }, new Handler());

        float density = getApplicationContext().getResources().getDisplayMetrics().density;

        // The cast truncates, e.g. a density of 2.75 becomes 2.
        this.screenDensity = (int)density;
        this.screenWidth  = ScreenUtils.getWidth(this);
        this.screenHeight = ScreenUtils.getHeight(this);

        int format = PixelFormat.RGBA_8888;
        int maxImages = 1;

        // Created once and reused, so its size stays fixed at the dimensions of the first start.
        if (this.imageReader == null)
            this.imageReader = ImageReader.newInstance(this.screenWidth, this.screenHeight, format, maxImages);

        this.captureScreenshot();

        int returnValue = super.onStartCommand(intent, flags, startId);
        // A consent serves one capture: the system is not to restart the service without one.
        return START_NOT_STICKY;
    }
}
