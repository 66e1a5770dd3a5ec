/*
 * Builds, updates and cancels two ongoing notifications with custom layouts: a main bar of fixed
 * shortcut views posted under id 3154, and an extra bar of user-chosen toggle views posted under
 * id 3155. showToggleNotification does the building: it fills two RemoteViews, wires each shortcut
 * or enabled toggle to a PendingIntent, posts the bars and keeps them and their managers in static
 * fields. The update methods swap one icon in a stored content view and re-post that same
 * notification under its id, which replaces the shown bar, so they depend on an earlier
 * showToggleNotification call. The extra bar is built only when the stored screen_shot_number is
 * non-zero.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RemoteViews;

import com.lorlebex.antivirus.appmanager.AppManagerActivity;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.boost.activity.BTActivity;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.notificationtoggle.NotificationReceiver;
import com.lorlebex.antivirus.notificationtoggle.activity.NotificationToggleActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.ScreenPermissionActivity;
import com.lorlebex.antivirus.notificationtoggle.activity.TorchActivity;
import com.lorlebex.antivirusfree.R;

public class ToggleNotifications {

    /**
     * Main bar from the latest showToggleNotification call; updateTorchIcon edits its contentView
     * and re-posts it under 3154.
     */
    public static Notification mainNotification;
    /**
     * Extra toggle bar, assigned only when screen_shot_number is non-zero; otherwise it keeps
     * whatever an earlier call left, which is null at first.
     */
    public static Notification extraNotification;
    /**
     * Manager that posted the main bar; it is null until showToggleNotification runs, which the
     * torch updater checks.
     */
    public static NotificationManager notificationManager;
    /**
     * Manager for the extra bar, assigned just before its first post; the wifi and bluetooth
     * updaters post through it.
     */
    public static NotificationManager extraNotificationManager;

    /**
     * Cancels one posted notification by id, such as 3154 for the main bar or 3155 for the extra
     * bar. Any failure, including a missing notification service, is swallowed, so callers never
     * see an exception.
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        try {
            String ns = Context.NOTIFICATION_SERVICE;

            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(notifyId);
        } catch (Exception e) {
        }
    }

    public static void updateTorchIcon(boolean on) {
        try {
            // Reading contentView throws while mainNotification is still null; the catch below
            // turns a call made before showToggleNotification into a no-op.
            RemoteViews remoteViews = mainNotification.contentView;
            if (remoteViews != null && notificationManager != null) {
                // True picks flash_on and false picks flash_off; both branches then re-post the
                // whole main bar.
                if (on) {
                    remoteViews.setImageViewResource(R.id.iv_torch, R.drawable.flash_on);
                    // Re-posting under the same id 3154 replaces the shown bar in place instead of
                    // adding a second notification.
                    notificationManager.notify(3154, mainNotification);
                } else {
                    remoteViews.setImageViewResource(R.id.iv_torch, R.drawable.flash_off);
                    notificationManager.notify(3154, mainNotification);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void updateWifiIcon(boolean on) {
        try {
            // The stored wifi preference must be true and the extra bar must exist; otherwise
            // nothing is changed or posted.
            if (AppPreferences.getInstance().sharedPreferences.getBoolean("com.lorlebex.antivirus.notification_wifi", false)) {
                if (extraNotification != null) {
                    RemoteViews remoteViews = extraNotification.contentView;
                    if (remoteViews != null && notificationManager != null) {
                        if (on) {
                            remoteViews.setImageViewResource(R.id.iv_wifi, R.drawable.wifi_on);
                            // Posted through the extra bar's own manager under 3155, so only the
                            // toggle bar is refreshed.
                            extraNotificationManager.notify(3155, extraNotification);
                        } else {
                            remoteViews.setImageViewResource(R.id.iv_wifi, R.drawable.wifi_off);
                            extraNotificationManager.notify(3155, extraNotification);
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Has no null check or catch, so it needs extraNotification and extraNotificationManager
     * already set by a showToggleNotification call that found a non-zero screen_shot_number.
     */
    public static void updateBluetoothIcon(boolean on) {
        // True picks bluetooth_on and false picks bluetooth_off, set in the stored extra content
        // view before re-posting under 3155.
        if (on) {
            extraNotification.contentView.setImageViewResource(R.id.iv_bluetooth, R.drawable.bluetooth_on);
            extraNotificationManager.notify(3155, extraNotification);
        } else {
            extraNotification.contentView.setImageViewResource(R.id.iv_bluetooth, R.drawable.bluetooth_off);
            extraNotificationManager.notify(3155, extraNotification);
        }
    }

    /**
     * Rebuilds both bars from scratch on each call and overwrites the static fields. The builder
     * and the notification service come from the application instance, while the layouts and
     * PendingIntents use the passed context.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showToggleNotification(Context context) {
        Context ctx = MyApplication.instance;
        ErrorLogger.init();
        NotificationBuilder builder = new NotificationBuilder(ctx, "notification");
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // PRIORITY_MAX asks Android versions without notification channels to rank the bar at the
        // top.
        builder.priority = Notification.PRIORITY_MAX;

        // notification_bar carries the fixed shortcuts; notification_bar1 carries the toggles,
        // each made visible below only when its toggle is enabled.
        RemoteViews mNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_bar);

        RemoteViews mNotificationView1 = new RemoteViews(context.getPackageName(), R.layout.notification_bar1);

        Intent btIntent = new Intent(context, BTActivity.class);

        // NEW_TASK is needed because these activities are started from a notification, outside any
        // existing activity task.
        btIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingBoost = null;
        // From Android 12 (API S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there; older versions get FLAG_UPDATE_CURRENT, which keeps one PendingIntent and
        // refreshes its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Every PendingIntent here uses request code 0; they stay distinct because the system
            // matches them by the intent's action, data, type, component and categories, which
            // differ per shortcut.
            pendingBoost = PendingIntent.getActivity(context, 0,
                    btIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingBoost = PendingIntent.getActivity(context, 0,
                    btIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mNotificationView.setOnClickPendingIntent(R.id.ll_boost,
                pendingBoost);

        // Each main-bar shortcut has the same shape: an explicit intent, a version-dependent
        // PendingIntent, then a click handler on the matching view of notification_bar.
        Intent junkIntent = new Intent(context, JTActivity.class);

        junkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingClean = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingClean = PendingIntent.getActivity(context, 0,
                    junkIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingClean = PendingIntent.getActivity(context, 0,
                    junkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mNotificationView.setOnClickPendingIntent(R.id.ll_clean,
                pendingClean);

        Intent torchIntent = new Intent(context, TorchActivity.class);

        torchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingTorch = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingTorch = PendingIntent.getActivity(context, 0,
                    torchIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Below Android 12 the torch intent uses FLAG_CANCEL_CURRENT, so any earlier matching
            // PendingIntent is cancelled and replaced by a new one.
            pendingTorch = PendingIntent.getActivity(context, 0,
                    torchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        mNotificationView.setOnClickPendingIntent(R.id.ll_torch,
                pendingTorch);

        Intent coolerIntent = new Intent(context, CoolerTransferActivity.class);

        coolerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingCooler = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingCooler = PendingIntent.getActivity(context, 0,
                    coolerIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingCooler = PendingIntent.getActivity(context, 0,
                    coolerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mNotificationView.setOnClickPendingIntent(R.id.ll_cooler,
                pendingCooler);

        Intent permissionIntent = new Intent(context, NotificationToggleActivity.class);
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingPermission = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingPermission = PendingIntent.getActivity(context, 0,
                    permissionIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingPermission = PendingIntent.getActivity(context, 0,
                    permissionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mNotificationView.setOnClickPendingIntent(R.id.ll_toggle,
                pendingPermission);

        // Keys of every toggle the extra bar can hold. The loop visits them in this order, and
        // keys with no case below, such as the torch key, add nothing to the extra bar.
        String[] toggles = {"com.lorlebex.antivirus.notification_torch", "com.lorlebex.antivirus.notification_wifi",
                "com.lorlebex.antivirus.notification_screenshot", "com.good.notification_bluetooth",
                "com.lorlebex.antivirus.notification_camera", "com.lorlebex.antivirus.notification_clock",
                "com.lorlebex.antivirus.notification_calendar", "com.lorlebex.antivirus.notification_apps",
                "com.lorlebex.antivirus.notification_file", "com.lorlebex.antivirus.notification_browser",
                "com.lorlebex.antivirus.notification_picture", "com.lorlebex.antivirus.notification_data"};

        AppPreferences appPreferences = AppPreferences.getInstance();
        for (int i = 0; i < toggles.length; i++) {
            // Disabled toggles are skipped, so their views in notification_bar1 stay as the layout
            // defines them.
            if (appPreferences.isToggleEnabled(toggles[i])) {
                // Each case touches only notification_bar1, so the main bar is the same whichever
                // toggles are on.
                switch (toggles[i]) {
                    // Wifi, bluetooth, clock and mobile data each send a broadcast to
                    // NotificationReceiver whose action is the toggle's own key, which lets the
                    // receiver tell them apart.
                    case "com.lorlebex.antivirus.notification_wifi":
                        // Wifi
                        PendingIntent pendingWifi = null;
                        Intent notifyIntentWifi = new Intent(context, NotificationReceiver.class);
                        notifyIntentWifi.setAction("com.lorlebex.antivirus.notification_wifi");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingWifi = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentWifi, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingWifi = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentWifi, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        // The view is made visible only here, so the extra bar shows just the
                        // toggles that were enabled.
                        mNotificationView1.setViewVisibility(R.id.ll_wifi, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_wifi, pendingWifi);
                        break;

                    case "com.good.notification_bluetooth":
                        // Bluetooth
                        PendingIntent pendingBluetooth = null;
                        Intent notifyIntentBluetooth = new Intent(context, NotificationReceiver.class);
                        notifyIntentBluetooth.setAction("com.good.notification_bluetooth");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingBluetooth = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentBluetooth, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingBluetooth = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentBluetooth, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_bluetooth, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_bluetooth, pendingBluetooth);
                        break;

                    case "com.lorlebex.antivirus.notification_clock":
                        // Clock
                        PendingIntent pendingClock = null;
                        Intent notifyIntentClock = new Intent(context, NotificationReceiver.class);
                        notifyIntentClock.setAction("com.lorlebex.antivirus.notification_clock");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingClock = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentClock, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingClock = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentClock, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_clock, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_clock, pendingClock);
                        break;

                    case "com.lorlebex.antivirus.notification_camera":
                        // Camera
                        PendingIntent pendingCamera = null;
                        // An implicit image-capture intent, so when tapped the system picks
                        // whichever camera app handles it.
                        Intent notifyIntentCamera = new Intent();
                        notifyIntentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        notifyIntentCamera.addCategory(Intent.CATEGORY_DEFAULT);
                        notifyIntentCamera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingCamera = PendingIntent.getActivity(context, 0,
                                    notifyIntentCamera, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingCamera = PendingIntent.getActivity(context, 0,
                                    notifyIntentCamera, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_camera, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_camera, pendingCamera);
                        break;
                    case "com.lorlebex.antivirus.notification_data":
                        // mobile data
                        PendingIntent pendingMobile = null;
                        Intent notifyIntentMobile = new Intent(context, NotificationReceiver.class);
                        notifyIntentMobile.setAction("com.lorlebex.antivirus.notification_data");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingMobile = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentMobile, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingMobile = PendingIntent.getBroadcast(context, 0,
                                    notifyIntentMobile, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_mobile_data, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_mobile_data, pendingMobile);
                        break;

                    case "com.lorlebex.antivirus.notification_browser":
                        // A VIEW intent on a web address is resolved by the system to a browser
                        // when the view is tapped.
                        Uri uri = Uri.parse("http://www.google.com");
                        PendingIntent pendingBrowser = null;
                        Intent notifyIntentBrowser = new Intent(Intent.ACTION_VIEW, uri);
                        context.sendBroadcast(notifyIntentBrowser);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingBrowser = PendingIntent.getActivity(context, 0,
                                    notifyIntentBrowser, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingBrowser = PendingIntent.getActivity(context, 0,
                                    notifyIntentBrowser, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_browser, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_browser, pendingBrowser);
                        break;

                    case "com.lorlebex.antivirus.notification_calendar":
                        PendingIntent pendingIntentCalendar = null;
                        try {
                            // Tries the launch intent of com.android.calendar, then
                            // com.google.android.calendar. If neither is installed, the calendar
                            // view is neither shown nor wired, and any exception skips this toggle
                            // quietly.
                            Intent notifyIntentCalendar1 = context.getPackageManager().getLaunchIntentForPackage("com.android.calendar");
                            if (notifyIntentCalendar1 != null) {
                                pendingIntentCalendar = PendingIntent.getActivity(
                                        context, 0, notifyIntentCalendar1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                                ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
                                mNotificationView1.setViewVisibility(R.id.ll_calendar, View.VISIBLE);
                                mNotificationView1.setOnClickPendingIntent(R.id.ll_calendar, pendingIntentCalendar);
                            } else {
                                Intent notifyIntentCalendar2 = context.getPackageManager().getLaunchIntentForPackage("com.google.android.calendar");
                                if (notifyIntentCalendar2 != null) {
                                    pendingIntentCalendar = PendingIntent.getActivity(
                                            context, 0, notifyIntentCalendar2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                                    ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
                                    mNotificationView1.setViewVisibility(R.id.ll_calendar, View.VISIBLE);
                                    mNotificationView1.setOnClickPendingIntent(R.id.ll_calendar, pendingIntentCalendar);
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;

                    // The apps shortcut uses FLAG_UPDATE_CURRENT below Android 12, like the
                    // main-bar activities.
                    case "com.lorlebex.antivirus.notification_apps":
                        // Apps Manager
                        Intent notifyIntentApp = new Intent(context, AppManagerActivity.class);
                        notifyIntentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent pendingIntentApp = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntentApp = PendingIntent.getActivity(
                                    context, 0, notifyIntentApp, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntentApp = PendingIntent.getActivity(
                                    context, 0, notifyIntentApp, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_apps, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_apps, pendingIntentApp);
                        break;

                    case "com.lorlebex.antivirus.notification_file":
                        // File Manager
                        Uri uriFile = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent notifyIntentFile = new Intent(Intent.ACTION_GET_CONTENT, uriFile);
                        notifyIntentFile.setType("file/*");
                        // CATEGORY_OPENABLE limits the picker to items that can be opened as a
                        // stream.
                        notifyIntentFile.addCategory(Intent.CATEGORY_OPENABLE);
                        PendingIntent pendingIntentFile = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntentFile = PendingIntent.getActivity(
                                    context, 0, notifyIntentFile, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntentFile = PendingIntent.getActivity(
                                    context, 0, notifyIntentFile, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_file, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_file, pendingIntentFile);
                        break;

                    case "com.lorlebex.antivirus.notification_picture":
                        // Photo Management
                        Intent notifyIntentPhoto = new Intent(Intent.ACTION_PICK, null);
                        notifyIntentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        notifyIntentPhoto.setAction(Intent.ACTION_GET_CONTENT);
                        PendingIntent pendingIntentPhoto = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntentPhoto = PendingIntent.getActivity(context, 0,
                                    notifyIntentPhoto, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntentPhoto = PendingIntent.getActivity(context, 0,
                                    notifyIntentPhoto, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_picture, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_picture, pendingIntentPhoto);
                        break;

                    case "com.lorlebex.antivirus.notification_screenshot":

                        // Screenshot
                        PendingIntent pendingScreenShot = null;
                        // The screenshot toggle opens ScreenPermissionActivity in a new task
                        // rather than sending a broadcast.
                        Intent notifyIntentScreenShot = new Intent(context, ScreenPermissionActivity.class);
                        notifyIntentScreenShot.addCategory(Intent.CATEGORY_DEFAULT);
                        notifyIntentScreenShot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingScreenShot = PendingIntent.getActivity(context, 0,
                                    notifyIntentScreenShot, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingScreenShot = PendingIntent.getActivity(context, 0,
                                    notifyIntentScreenShot, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        mNotificationView1.setViewVisibility(R.id.ll_screenshot, View.VISIBLE);
                        mNotificationView1.setOnClickPendingIntent(R.id.ll_screenshot, pendingScreenShot);
                        break;
                }
            }
        }

        builder.notification.icon = R.drawable.notification_toggle_small;

        // The same RemoteViews serves both the collapsed and expanded states, so the bar looks
        // alike either way.
        mainNotification = builder.build();
        mainNotification.bigContentView = mNotificationView;
        mainNotification.contentView = mNotificationView;
        // Stored in the static field so the torch updater can re-post this bar later.
        notificationManager = (NotificationManager) MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 3154 is the main bar's id, shared with updateTorchIcon.
        notificationManager.notify(3154, mainNotification);

        // screen_shot_number reads as 0 when absent. In that case the extra bar is neither built
        // nor posted, and the extra fields keep any earlier value.
        int permission_num = appPreferences.sharedPreferences.getInt("screen_shot_number", 0);

        // E.g. a stored count of 2 builds and posts the extra bar, while 0 leaves only the main
        // bar shown.
        if (permission_num != 0) {
            // Extra notification bar
            extraNotification = builder.build();
            // notification_bar1, holding the enabled toggles, becomes both views of the extra bar.
            extraNotification.bigContentView = mNotificationView1;
            extraNotification.contentView = mNotificationView1;
            try {
                // The first wifi icon comes from WifiManager's current state, looked up through
                // the application context.
                if (appPreferences.sharedPreferences.getBoolean("com.lorlebex.antivirus.notification_wifi", false)) {
                    // The inner catch shows the off icon when the wifi lookup fails and keeps that
                    // failure from reaching the outer catch, so bluetooth setup and the post still
                    // run.
                    try {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager.isWifiEnabled())
                            extraNotification.contentView.setImageViewResource(R.id.iv_wifi, R.drawable.wifi_on);
                        else
                            extraNotification.contentView.setImageViewResource(R.id.iv_wifi, R.drawable.wifi_off);
                    } catch (Exception e) {
                        extraNotification.contentView.setImageViewResource(R.id.iv_wifi, R.drawable.wifi_off);
                    }
                }

                // The first bluetooth icon follows CommonUtils.isBluetoothEnabled, set only when
                // the bluetooth preference is true.
                if (appPreferences.sharedPreferences.getBoolean("com.good.notification_bluetooth", false)) {
                    if (CommonUtils.isBluetoothEnabled())
                        extraNotification.contentView.setImageViewResource(R.id.iv_bluetooth, R.drawable.bluetooth_on);
                    else
                        extraNotification.contentView.setImageViewResource(R.id.iv_bluetooth, R.drawable.bluetooth_off);
                }

                // Any exception from icon setup or posting lands in the outer catch, leaving the
                // extra bar unposted without notice.
                extraNotificationManager = (NotificationManager) MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 3155 is shared with the wifi and bluetooth updaters, which re-post this bar
                // after a state change.
                extraNotificationManager.notify(3155, extraNotification);
            } catch (Exception e) {
            }
        }
    }
}
