package com.lorlebex.antivirus.notificationtoggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.NotificationToggleActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.ScreenPermissionActivity;
import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;
import com.lorlebex.antivirus.notificationtoggle.screencapture.ScreenCaptureService;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {

    @Before
    public void freshProcess() {
        // The request flow's flag is process state; each test starts the app anew.
        ScreenCaptureService.isRunning = false;
    }

    /** Tools tab → toggle bar screen → the Screenshot choice, then its button on the extra bar. */
    private static ScreenPermissionActivity tapScreenshotOnTheBar() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        main.findViewById(R.id.ll_tools_toggle).performClick();
        NotificationToggleActivity toggles = Device.follow(main, NotificationToggleActivity.class);
        if (!toggles.findViewById(R.id.tv_screenshot).isSelected()) {
            toggles.findViewById(R.id.tv_screenshot).performClick();
        }
        Notification bar = shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(3155);
        View views = bar.contentView.apply(Device.app(), new FrameLayout(Device.app()));
        views.findViewById(R.id.ll_screenshot).performClick();
        ShadowLooper.idleMainLooper();
        return Device.follow(toggles, ScreenPermissionActivity.class);
    }

    /** The requests the activity made for a result. */
    private static List<Intent> requests(Activity activity) {
        List<Intent> requests = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            requests.add(next.intent);
        }
        return requests;
    }

    /** Among them, the capture consent prompt (what null) or the screen of that action. */
    private static Intent find(List<Intent> requests, String what) {
        ComponentName prompt = Device.app().getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent();
        for (Intent request : requests) {
            if (what == null ? prompt.equals(request.getComponent()) : what.equals(request.getAction())) {
                return request;
            }
        }
        throw new AssertionError("no request for " + what + " in " + requests);
    }

    /** The start of the capture service, if the app made one. */
    private static Intent captureStarted() {
        Intent started;
        while ((started = shadowOf(Device.app()).getNextStartedService()) != null
                && !FloatWindowsService.class.getName().equals(started.getComponent().getClassName())) {
        }
        return started;
    }

    /** What the system's consent returns: a projection token. Robolectric has none, so this one accepts every call. */
    private static Intent consent() {
        Binder token = new Binder();
        IInterface projection = (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("asBinder") ? token
                            : type == boolean.class ? (Object) (method.getName().equals("equals") && proxy == args[0])
                            : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }

    @Test
    public void consentGivenTheServiceMirrorsTheScreenSavesOneFrameAsPngAndOpensThePreview() throws Exception {
        File root = Device.storage();
        // All-files access not given yet: the user gives it on the settings screen the app opens.
        shadowOf(Device.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), Device.app().getPackageName(), AppOpsManager.MODE_ERRORED);
        ScreenPermissionActivity permission = tapScreenshotOnTheBar();
        // Two requests: the all-files access screen and the capture consent prompt.
        List<Intent> requests = requests(permission);
        Intent prompt = find(requests, null);
        Intent settings = find(requests, "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");

        Device.storage();
        shadowOf(permission).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(permission).receiveResult(prompt, Activity.RESULT_OK, consent());
        assertTrue(permission.isFinishing());

        Intent start = captureStarted();
        assertNotNull(start);
        FloatWindowsService service = Robolectric.buildService(FloatWindowsService.class, start).create()
                .startCommand(0, 1).get();
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.getForegroundServiceType());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DisplayManager displays = Device.app().getSystemService(DisplayManager.class);
        boolean mirrored = false;
        for (Display display : displays.getDisplays()) {
            mirrored |= "screenshot".equals(display.getName());
        }
        assertTrue("the virtual display mirrors the screen", mirrored);

        // The display shows one frame: a black screen with a white band at the top.
        Surface surface = service.imageReader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        canvas.drawColor(Color.BLACK);
        canvas.clipRect(0, 0, canvas.getWidth(), 40);
        canvas.drawColor(Color.WHITE);
        surface.unlockCanvasAndPost(canvas);

        File folder = new File(root, "Pictures/Screenshots");
        // saved once the app keeps the frame's path as the last screenshot
        Device.await(() -> !service.screenshotPath.isEmpty() && service.screenshotPath.equals(CommonUtils.cachedKey));
        File[] saved = folder.listFiles((dir, name) -> name.startsWith("Screenshot_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(service.screenWidth, png.getWidth());
        assertEquals(Color.WHITE, png.getPixel(png.getWidth() / 2, 10));
        assertEquals(Color.BLACK, png.getPixel(png.getWidth() / 2, 60));
        assertEquals(Color.BLACK, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertTrue("the capture left the foreground", shadowOf(service).isForegroundStopped());

        Intent next;
        while ((next = shadowOf(Device.app()).getNextStartedActivity()) != null
                && !PreviewPictureActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
        }
        assertNotNull("the preview opens", next);
        PreviewPictureActivity preview = Robolectric.buildActivity(PreviewPictureActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) preview.photoView.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() / 2, 10));
    }

    @Test
    public void consentRefusedTakesNothingAndTheNextTapAsksAgain() {
        Device.storage();
        ScreenPermissionActivity permission = tapScreenshotOnTheBar();
        Intent prompt = find(requests(permission), null);
        shadowOf(permission).receiveResult(prompt, Activity.RESULT_CANCELED, null);

        assertTrue(permission.isFinishing());
        assertNull(captureStarted());

        ScreenPermissionActivity again = tapScreenshotOnTheBar();
        assertNotNull(find(requests(again), null));
    }
}
