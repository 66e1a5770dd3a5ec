package com.lorlebex.antivirus.notificationtoggle.screencapture;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Build;
import android.os.IBinder;

import unnamed.CommonUtils;
import unnamed.ScreenUtils;

/**
 * Prepares a screen-sized ImageReader in the same way as FloatWindowsService, which does the
 * capture. Its isRunning flag guards ScreenPermissionActivity's request flow.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCaptureService extends Service {
    public static boolean isRunning;

    public int screenWidth;
    public int screenHeight;

    public ImageReader imageReader;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
        CommonUtils.disposeQuietly(null);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;

        this.screenWidth  = ScreenUtils.getWidth(this);
        this.screenHeight = ScreenUtils.getHeight(this);

        int format = PixelFormat.RGBA_8888;
        int maxImages = 1;

        // Created on the first start only. Later starts keep the first width and height.
        if (this.imageReader == null)
            this.imageReader = ImageReader.newInstance(this.screenWidth, this.screenHeight, format, maxImages);

        int returnValue = super.onStartCommand(intent, flags, startId);
        return returnValue;
    }
}
