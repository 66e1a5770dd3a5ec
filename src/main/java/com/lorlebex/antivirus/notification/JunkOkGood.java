/*
 * Captures notifications posted by other apps and removes them from the status bar. While the
 * cleaner switch preference is on, each clearable post from a package outside the filtered set is
 * saved into the notification store and then cancelled. After each capture it reloads the store,
 * rebuilds the set of packages that have stored records, and calls refreshNotification. That
 * method shows or removes one ongoing summary notification with id 200, which carries up to four
 * app icons, a "more" marker and the stored count. onCreate fetches the notification manager and
 * draws the summary from stored records. onDestroy cancels the summary and nulls the manager,
 * after which refreshNotification posts nothing while the manager stays null.
 */
package com.lorlebex.antivirus.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.notification.activity.NotificationListActivity;
import com.lorlebex.antivirus.notification.bean.NotificationInfoSave;
import com.lorlebex.antivirusfree.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.AppPreferences;
import unnamed.ErrorLogger;
import unnamed.NotificationBuilder;
import unnamed.NotificationFilter;
import unnamed.NotificationStore;

@TargetApi(18)
public class JunkOkGood
extends NotificationListenerService {

    /**
     * Layout of the summary notification, created on the first refresh and reused afterwards; it
     * becomes the content view when summaryNotification is first built.
     */
    public RemoteViews remoteViews;
    /**
     * Snapshot of the stored records, reloaded from NotificationStore on create and on each
     * captured post; its size is the count shown in the summary.
     */
    public ArrayList<NotificationInfoSave> savedNotifications = new ArrayList<>();
    /**
     * Built once, on the first refresh with no existing instance, and reposted under id 200 by
     * later refreshes.
     */
    public Notification summaryNotification;
    /**
     * Flags argument passed to Intent.toUri when a content intent is serialized for storage.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Distinct packages that have stored records; as a HashSet it has no fixed order, so which
     * icons fill the first four slots depends on its iteration order.
     */
    public HashSet<String> packageNames = new HashSet<>();
    public NotificationManager notificationManager;

    /**
     * Delegates to NotificationListActivity.getAppIcon, which returns null when the package is
     * missing or its icon can't be drawn.
     */
    public static Bitmap getAppIcon(String packageName) {
        return NotificationListActivity.getAppIcon(packageName);
    }

    /**
     * Returns the Intent inside a notification's content PendingIntent, or null when the
     * PendingIntent is null or the reflective call fails; failures are logged, not thrown.
     */
    public static Intent getIntentFromPending(PendingIntent pendingIntent) {
        Intent returnIntent = null;
        try {
            // PendingIntent.getIntent() is hidden, so it is called reflectively
            Method method = PendingIntent.class.getDeclaredMethod("getIntent");
            returnIntent = (Intent) method.invoke(pendingIntent);
            return returnIntent;

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return returnIntent;
    }

    /**
     * Tap action of the summary notification: opens the list screen with extra
     * start=notification_clean in a new task, since callers pass the application context rather
     * than an activity. Request code 2004 with FLAG_CANCEL_CURRENT cancels the previous
     * PendingIntent for this intent and makes a fresh one on each call.
     */
    public static PendingIntent createClickIntent(Context context) {
        Intent intent = new Intent(context, NotificationListActivity.class);
        intent.putExtra("start","notification_clean");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2004, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }


    /**
     * Reads the secure setting that lists enabled listeners as colon-separated flattened component
     * names, and returns true if any entry belongs to this app's package. For example
     * "x.y/.A:this.pkg/.B" splits into two entries, and the second matches. A missing or empty
     * setting, or entries that fail to parse, give false.
     */
    public static  boolean isListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (cn.getPackageName().equals(pkgName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Redraws the summary notification from packageNames and savedNotifications, so callers must
     * update both first; it posts when there is at least one package and cancels id 200 otherwise.
     */
    public void refreshNotification() {
        if (remoteViews == null) {
            String pkg = MyApplication.instance.getPackageName();

            remoteViews = new RemoteViews(pkg, R.layout.notification_monitor_layout);
        }
        // Everything below is wrapped so a layout or notification failure is only logged and never
        // reaches the listener callbacks.
        try {
            remoteViews.setOnClickPendingIntent(R.id.root_view, createClickIntent(MyApplication.instance));

            if (summaryNotification == null) {
                ErrorLogger.prepareNotificationChannel();
                NotificationBuilder builder = new NotificationBuilder(MyApplication.instance, "notification");
                builder.priority = 2;
                builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

                builder.notification.contentView = remoteViews;
                builder.notification.icon = R.drawable.ico_notification;

                summaryNotification = builder.build();
            }

            // All five slots are cleared first so icons of packages no longer stored do not linger
            // when the set shrinks.
            remoteViews.setImageViewBitmap(R.id.app_one, null);
            remoteViews.setImageViewBitmap(R.id.app_two, null);
            remoteViews.setImageViewBitmap(R.id.app_three, null);
            remoteViews.setImageViewBitmap(R.id.app_four, null);
            remoteViews.setImageViewBitmap(R.id.app_five, null);

            // Example: with 7 packages, length is 5, so slots one to four get the first four
            // icons, slot five shows the more drawable, and the loop stops when i reaches 5. With
            // 3 packages only slots one to three are filled.
            int length = Math.min(5, packageNames.size());
            if (length > 0) {
                int i = 0;
                Iterator<String> it = packageNames.iterator();
                while (it.hasNext()) {
                    switch (i) {
                        case 0:
                            remoteViews.setImageViewBitmap(R.id.app_one, getAppIcon(it.next()));
                            break;
                        case 1:
                            remoteViews.setImageViewBitmap(R.id.app_two, getAppIcon(it.next()));
                            break;
                        case 2:
                            remoteViews.setImageViewBitmap(R.id.app_three, getAppIcon(it.next()));
                            break;
                        case 3:
                            remoteViews.setImageViewBitmap(R.id.app_four, getAppIcon(it.next()));
                            break;
                        case 4:
                            remoteViews.setImageViewResource(R.id.app_five, R.drawable.notification_more);
                            break;
                        default:
                            break;
                    }
                    i++;
                    if (i == length) {
                        break;
                    }
                }
                // The number shown is the count of stored records, not of packages.
                remoteViews.setTextViewText(R.id.notification_nums, " " + savedNotifications.size());
                // A null manager, as after onDestroy, means the updated summary is not posted.
                if (notificationManager != null) {
                    try {
                        notificationManager.notify(200, summaryNotification);
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                }
            } else {
                // No packages means nothing is held, so the summary is removed; if the manager was
                // never fetched it is fetched from the application first.
                if (notificationManager != null) {
                    try {
                        notificationManager.cancel(200);

                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                } else {
                    try {
                        if (MyApplication.instance != null) {
                            notificationManager = (NotificationManager) MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(200);
                        }

                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Requires NotificationStore.loadAll to return an ArrayList, since the result is cast to
        // one.
        savedNotifications = (ArrayList<NotificationInfoSave>) NotificationStore.loadAll();
        // With no stored records the summary is left untouched on creation.
        if(savedNotifications.size() > 0){
            for (int i=0;i < savedNotifications.size();i++){
                packageNames.add(savedNotifications.get(i).getPackename());
            }
            refreshNotification();
        }
    }

    @Override
    public void onDestroy() {
        // The summary is cancelled and the manager nulled so that later refreshes can't post it
        // again.
        super.onDestroy();
        try {
            notificationManager.cancel(200);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        notificationManager = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        try {

            // Nothing is captured or cancelled unless the cleaner switch is on; it defaults to
            // off.
            if (AppPreferences.getInstance().sharedPreferences.getBoolean("notification_cleaner_switch_key", false)) {

                // The store is reloaded here so that the duplicate check below sees records saved
                // or deleted elsewhere, such as by the list screen.
                savedNotifications = (ArrayList<NotificationInfoSave>) NotificationStore.loadAll();

                // getInstance is called and its result discarded before the static
                // filteredPackages is read; a null set counts as empty, so no package is then
                // excluded.
                NotificationFilter.getInstance(this.getApplicationContext());
                Set<String> blockerdpackages = NotificationFilter.filteredPackages;
                if(blockerdpackages == null){
                    blockerdpackages = new HashSet<>();
                }

                // The app's own posts are neither held nor cancelled.
                if (!blockerdpackages.contains(statusBarNotification.getPackageName()) && statusBarNotification.isClearable()
                        && !MyApplication.instance.getPackageName().equals(statusBarNotification.getPackageName())) {

                    // Stays empty when the content intent can't be extracted or serialized; the
                    // list screen then falls back to launching the app itself.
                    String serializeIntent = "";
                    // When records exist, a post is skipped if a record with the same id and
                    // package is already stored. For example, an app updating its notification
                    // under id 5 is saved only once. With an empty store the post is saved
                    // directly.
                    if (savedNotifications.size() > 0) {

                        boolean add = true;
                        for (NotificationInfoSave saved : savedNotifications) {
                            if (saved.id == statusBarNotification.getId() && saved.packename.equals(statusBarNotification.getPackageName())) {
                                add = false;
                            }
                        }

                        if (MyApplication.instance.getPackageName().equals(statusBarNotification.getPackageName())) {
                            add = false;
                        }

                        if (add) {

                            NotificationInfoSave save = new NotificationInfoSave();
                            save.title = statusBarNotification.getNotification().extras.getString("android.title");
                            save.text = statusBarNotification.getNotification().extras.getString("android.text");
                            save.packename = statusBarNotification.getPackageName();
                            save.postTime = statusBarNotification.getPostTime();
                            save.id = statusBarNotification.getId();
                            Intent intent = getIntentFromPending(statusBarNotification.getNotification().contentIntent);
                            if (intent != null) {
                                try {
                                    serializeIntent = intent.toUri(DEFAULT_CODE);
                                } catch (Exception e) {
                                    ErrorLogger.logError(e);
                                }
                            }
                            save.serializeIntent = serializeIntent;
                            save.id = statusBarNotification.getId();
                            save.save();
                            packageNames.add(statusBarNotification.getPackageName());
                        }

                    } else if (!MyApplication.instance.getPackageName().equals(statusBarNotification.getPackageName())) {
                        NotificationInfoSave save = new NotificationInfoSave();
                        save.title = statusBarNotification.getNotification().extras.getString("android.title");
                        save.text = statusBarNotification.getNotification().extras.getString("android.text");
                        save.packename = statusBarNotification.getPackageName();
                        save.postTime = statusBarNotification.getPostTime();
                        save.id = statusBarNotification.getId();
                        Intent intent = getIntentFromPending(statusBarNotification.getNotification().contentIntent);
                        if (intent != null) {
                            try {
                                serializeIntent = intent.toUri(DEFAULT_CODE);
                            } catch (Exception e) {
                                ErrorLogger.logError(e);
                            }
                        }
                        save.serializeIntent = serializeIntent;
                        save.save();
                        packageNames.add(statusBarNotification.getPackageName());
                    }
                    // The package set is rebuilt from the store rather than from in-memory
                    // additions, so it matches exactly what the list screen will load.
                    savedNotifications = (ArrayList<NotificationInfoSave>) NotificationStore.loadAll();
                    packageNames.clear();
                    for (NotificationInfoSave saved : savedNotifications) {
                        packageNames.add(saved.getPackename());
                    }
                    refreshNotification();
                    // Cancelling also runs for duplicates, so a reposted notification that is
                    // already stored is still cleared. API 21 and later cancel by key; older
                    // releases use package, tag and id.
                    if (Build.VERSION.SDK_INT >= 21) {
                        cancelNotification(statusBarNotification.getKey());
                    } else {
                        cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure in capture or cancel is logged so the listener keeps receiving later
            // posts.
            ErrorLogger.logError(exception);
        }

    }

    /**
     * Removals, including this service's own cancellations, leave the store unchanged.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }
}
