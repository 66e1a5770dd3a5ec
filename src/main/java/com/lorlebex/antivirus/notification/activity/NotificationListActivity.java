/*
 * Lists the notifications the listener service has stored, in reverse store order, and keeps the
 * ongoing summary notification (id 200) in step with them. On each resume it sends the user to the
 * guide screen if the cleaner switch is off. Otherwise it reloads and reverses the store, reposts
 * the summary when records exist, rewrites the header, and rebuilds the adapter with this activity
 * as click and swipe callback. openNotification replays a stored record's intent, or launches the
 * record's app when no intent was saved. getAppIcon also supplies icons to the listener service.
 */
package com.lorlebex.antivirus.notification.activity;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirus.notification.JunkOkGood;
import com.lorlebex.antivirus.notification.bean.NotificationInfoSave;
import com.lorlebex.antivirusfree.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CleanAllTouchListener;
import unnamed.ErrorLogger;
import unnamed.ItemActionCallback;
import unnamed.ItemMoveListener;
import unnamed.ListScrollListener;
import unnamed.ListStateCallback;
import unnamed.NotificationAdapter;
import unnamed.NotificationBuilder;
import unnamed.NotificationStore;
import unnamed.SettingClickListener;
import unnamed.SpaceItemDecoration;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.SwipeActions;
import unnamed.ScreenUtils;

public class NotificationListActivity extends BaseActivity implements ItemActionCallback,SwipeActions.OnItemActionListener,ListStateCallback {

    public SwipeMenuRecyclerView recyclerView;
    public TextView summaryText;
    public NotificationAdapter adapter;
    public Animation animation;
    /**
     * Records shown in the list, reloaded and reversed on every resume; positions passed to
     * openNotification index into it.
     */
    public List<NotificationInfoSave> notifications = new ArrayList<>();
    public boolean isRefreshing;
    public int lastCount;
    public int lastTotal;
    public ObjectAnimator moveAnimator;
    public ObjectAnimator alphaAnimator;
    public boolean firstLaunch = true;
    public TextView upText;
    public TextView downText;
    public TextView cleanAllButton;
    public Notification summaryNotification;
    public RemoteViews remoteViews;
    public int clickedPosition;
    /**
     * Distinct packages of the listed records, rebuilt at the start of each updateNotification.
     */
    public HashSet<String> pendingPackages = new HashSet<>();
    public NotificationManager notificationManager;

    /**
     * Returns a package's icon as a Bitmap. A BitmapDrawable's own bitmap is returned directly;
     * other drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size. Each side is
     * at least 1 pixel, because drawables such as colors report -1 and createBitmap rejects sizes
     * below 1. A package that isn't installed gives null and is logged; a drawing failure gives
     * null silently.
     */
    public static Bitmap getAppIcon(String packageName) {
        PackageManager pm = MyApplication.instance.getPackageManager();
        try {
            Drawable drawable = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadIcon(pm);
            try {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds cover the whole canvas so the drawable is scaled to the bitmap it was
                // sized for.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.logError(e);
            return null;
        }
    }

    /**
     * Example: with 12 records, summaryText reads "<blocked>:12", and upText reads "12 <no use>"
     * with the two characters of "12" grey at 25 dp. The span covers the start of the text, so it
     * assumes StringUtils.concat keeps num first. Zero records switches downText to the
     * empty-state string.
     */
    public final void updateHeader() {
        summaryText.setText(getResources().getString(R.string.notification_cleaner_blocked) + ":" + notifications.size());
        String end = getResources().getString(R.string.notification_cleaner_no_use);
        String num = notifications.size() + "";
        String string = StringUtils.concat(num, " ", end);

        SpannableString spannableString = new SpannableString(string);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(25.0f));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_grey));
        spannableString.setSpan(colorSpan, 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        upText.setText(spannableString);
        if (notifications.size() == 0) {
            downText.setText(getResources().getString(R.string.notification_cleaner_0));
        } else {
            downText.setText(getResources().getString(R.string.notification_cleaner_useless));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_cleaner_layout);

        int blue = getResources().getColor(R.color.main_blue);

        try {
            StatusBarHelper.setStatusBarColor(this, blue);
        } catch (Exception e) {
        }


        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.iv_setting).setOnClickListener(new SettingClickListener(this));

        summaryText = (TextView) findViewById(R.id.tv_num);
        cleanAllButton = (TextView) findViewById(R.id.btn_clean_all);
        upText = (TextView) findViewById(R.id.tv_up);
        downText = (TextView) findViewById(R.id.tv_down);

        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.notification_list);
        recyclerView.addItemDecoration(new SpaceItemDecoration(50));
        cleanAllButton.setOnTouchListener(new CleanAllTouchListener(this));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same drawing as the service's refreshNotification, but the package set comes from this
     * screen's list and the Notification is rebuilt on every call. Any exception is swallowed
     * without logging.
     */
    public void updateNotification() {

        pendingPackages.clear();
        for (NotificationInfoSave saved : notifications) {
            pendingPackages.add(saved.getPackename());
        }

        if (remoteViews == null) {
            String pkg = MyApplication.instance.getPackageName();
            remoteViews = new RemoteViews(pkg, R.layout.notification_monitor_layout);
        }
        try {
            remoteViews.setOnClickPendingIntent(R.id.root_view, JunkOkGood.createClickIntent(MyApplication.instance));

            ErrorLogger.prepareNotificationChannel();
            NotificationBuilder builder = new NotificationBuilder(MyApplication.instance, "notification");
            builder.priority = 2;
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

            builder.notification.contentView = remoteViews;
            builder.notification.icon = R.drawable.ico_notification;
            summaryNotification = builder.build();

            remoteViews.setImageViewBitmap(R.id.app_one, null);
            remoteViews.setImageViewBitmap(R.id.app_two, null);
            remoteViews.setImageViewBitmap(R.id.app_three, null);
            remoteViews.setImageViewBitmap(R.id.app_four, null);
            remoteViews.setImageViewBitmap(R.id.app_five, null);

            // With more than four packages, slots one to four get icons and slot five shows the
            // more drawable; with fewer, only that many slots are filled.
            int length = Math.min(5, pendingPackages.size());
            if (length > 0) {
                int i = 0;
                Iterator<String> it = pendingPackages.iterator();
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
                remoteViews.setTextViewText(R.id.notification_nums, " " + notifications.size());
                // An existing manager cancels the old summary before reposting; otherwise the
                // manager is fetched first, and the summary is posted in both cases.
                if (notificationManager != null) {
                    notificationManager.cancel(200);
                } else {
                    notificationManager = (NotificationManager) MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                notificationManager.notify(200, summaryNotification);
            } else {
                if (notificationManager != null) {
                    notificationManager.cancel(200);
                } else {
                    if (MyApplication.instance != null) {
                        notificationManager = (NotificationManager) MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(200);
                    }
                }
            }

        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The switch defaults to off; with it off, this screen is replaced by the guide and shows
        // nothing.
        if (!AppPreferences.getInstance().sharedPreferences.getBoolean("notification_cleaner_switch_key", false)) {
            Intent i = new Intent(this, NotificationGuideActivity.class);
            startActivity(i);
            finish();
        } else {
            // Reloaded on every resume so records captured while the screen was away appear.
            notifications = NotificationStore.loadAll();
            Collections.reverse(notifications);

            // With no records the summary is left as is here; only the header shows the empty
            // state.
            if (notifications.size() > 0) {
                updateNotification();
            }

            updateHeader();

            // A new layout manager and adapter are set on every resume, so list state does not
            // carry over between resumes.
            recyclerView.setLayoutManager(new MyLinearLayoutManager(this));

            adapter = new NotificationAdapter(this, notifications);
            adapter.onItemClickListener = this;
            adapter.onItemSwipeActionListener = this;
            recyclerView.setItemViewSwipeEnabled(true);

            // The move listener is an anonymous subclass that adds no methods of its own.
            recyclerView.setOnItemMoveListener(new ItemMoveListener() {});

            recyclerView.setAdapter(adapter);
            recyclerView.setOnScrollListener(new ListScrollListener(this));

        }
    }

    /**
     * Replays the stored record at position; an out-of-range position or a failed parse is caught
     * and logged by the outer handler.
     */
    public void openNotification(final int position) {
        try {

            if (!TextUtils.isEmpty(notifications.get(position).serializeIntent)) {
                Intent intent = Intent.parseUri(notifications.get(position).serializeIntent, 0);
                if (intent != null) {
                    // The selector is cleared and all four URI grant flags are removed, so the
                    // parsed intent resolves by its own fields and carries no URI permission grant
                    // from this app.
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // Intents aimed at this app's own package, by component or package, are
                    // dropped.
                    if (targetsOwnPackage(intent)) {
                        return;
                    }
                    // The same intent is tried as an activity, a service and a broadcast, each in
                    // its own try, because a stored content intent may have been any of the three;
                    // a failure in one does not stop the others.
                    try {
                        this.startActivity(intent);
                    } catch (Exception start) {
                        ErrorLogger.logError(start);
                    }
                    try {
                        startService(intent);
                    } catch (Exception service) {
                        ErrorLogger.logError(service);
                    }
                    try {
                        sendBroadcast(intent);
                    } catch (Exception broadcast) {
                        ErrorLogger.logError(broadcast);
                    }
                }
            } else {
                // With no saved intent, the record's app is launched only if it is installed and
                // has a launch intent; otherwise nothing happens.
                PackageInfo packageInfo = null;
                try {
                    packageInfo = this.getApplicationContext().getPackageManager().getPackageInfo(notifications.get(position).packename, 0);
                } catch (PackageManager.NameNotFoundException e) {

                }

                if (packageInfo != null) {
                    Intent i = getPackageManager().getLaunchIntentForPackage(notifications.get(position).packename);
                    if (i != null) {
                        startActivity(i);
                    }
                }
            }
        } catch (Exception e) {
            try {
                ErrorLogger.logError(e);
            } catch (Exception ex) {
                ErrorLogger.logError(ex);
            }
        }

    }

    /**
     * True when the explicit component or the package restriction names this app; an intent with
     * neither set gives false.
     */
    private boolean targetsOwnPackage(Intent intent) {
        String ownPackage = getPackageName();
        if (intent.getComponent() != null && ownPackage.equals(intent.getComponent().getPackageName())) {
            return true;
        }
        return ownPackage.equals(intent.getPackage());
    }

}
