package com.lorlebex.antivirus.desktopshortcut.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;
import com.lorlebex.antivirus.battery.activity.BatteryResultOkActivity;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.CoolerAnimationListener;
import unnamed.StatusBarHelper;

/**
 * Battery saver opened from its home-screen shortcut (CommonUtils.addShortcut type 3): a popup
 * that goes over up to eight apps one step at a time (CoolerAnimationListener chains the steps),
 * then shows how much longer the battery lasts (BatteryEndListener, BatteryAnimationEndListener,
 * DesktopBatteryCallback) and closes a few seconds later. Within ten minutes of the last run it
 * only says that the battery was just optimized. Opened from inside the app (EXTRA_IN_APP, from
 * the home card and the result page's battery card), it goes on to the battery result screens
 * instead: BatteryResultActivity with the extended time, or BatteryResultOkActivity ("noList").
 */
public class DesktopBatteryActivity extends BaseActivity {
    public static final int MAX_APPS = 8;
    public static final String EXTRA_IN_APP = "in_app";

    public View scanView;
    public View loadView;
    public LinearLayout iconsView;
    public View resultView;
    public ImageView batteryIcon;
    public TextView extendedTextView;
    public final List<ImageView> appIcons = new ArrayList<>();

    public Handler handler;
    public Disposable subscription;

    /** Steps ended so far; 9 once all apps are done. */
    public int stepCount;
    /** Milliseconds the extended-time count-up lasts; split into stepSize ticks of stepCount ms. */
    public int totalSteps = 900;
    public int stepSize;
    /** Minutes of extended battery time per count-up tick. */
    public double minutesPerStep;
    /** Minutes of extended battery time that BatteryAnimationEndListener worked out. */
    public long extendMinutes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop_battery);
        handler = new Handler();
        try {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        } catch (Exception e) {

        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        };
        findViewById(R.id.fl_click_close).setOnClickListener(close);
        findViewById(R.id.ll_outer).setOnClickListener(close);
        scanView = findViewById(R.id.iv_scan);
        loadView = findViewById(R.id.pb_load);
        iconsView = findViewById(R.id.ll_icons);
        resultView = findViewById(R.id.ll_result);
        batteryIcon = findViewById(R.id.iv_battery);
        extendedTextView = findViewById(R.id.tv_extended);

        long lastFinishTime = AppPreferences.getInstance().sharedPreferences.getLong("shortcut_desktop_battery", 0L);
        if (System.currentTimeMillis() - lastFinishTime <= 600000L) {
            if (getIntent().getBooleanExtra(EXTRA_IN_APP, false)) {
                startActivity(new Intent(this, BatteryResultOkActivity.class).putExtra("noList", true));
                finish();
                return;
            }
            scanView.setVisibility(View.GONE);
            loadView.setVisibility(View.GONE);
            iconsView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            extendedTextView.setText(getString(R.string.battery_just_saved));
            return;
        }
        AppPreferences.getInstance().editor.putLong("shortcut_desktop_battery", System.currentTimeMillis()).commit();

        int iconSize = (int) CommonUtils.dpToPx(36);
        for (String packageName : userApps()) {
            ImageView icon = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
            params.leftMargin = (int) CommonUtils.dpToPx(4);
            params.rightMargin = params.leftMargin;
            icon.setLayoutParams(params);
            icon.setImageDrawable(AppUtils.getAppIcon(packageName));
            iconsView.addView(icon);
            appIcons.add(icon);
        }

        // a short pulse of the battery starts the chain of steps
        AnimatorSet pulse = new AnimatorSet();
        pulse.playTogether(ObjectAnimator.ofFloat(batteryIcon, "ScaleX", 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(batteryIcon, "ScaleY", 1f, 1.1f, 1f));
        pulse.setDuration(500L);
        pulse.addListener(new CoolerAnimationListener(this));
        pulse.start();
        animators.add(pulse);
    }

    /** Up to MAX_APPS launchable apps that are not system apps, this app left out. */
    public List<String> userApps() {
        PackageManager packageManager = getPackageManager();
        Set<String> packages = new LinkedHashSet<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(getPackageName())) {
                packages.add(app.packageName);
            }
            if (packages.size() == MAX_APPS) {
                break;
            }
        }
        return new ArrayList<>(packages);
    }

    /**
     * Runs step stepCount over duration ms: the scan line sweeps over the app row and that step's
     * app dims; CoolerAnimationListener starts the next step when it ends.
     */
    public static void scheduleStep(DesktopBatteryActivity activity, int duration) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<Animator> parts = new ArrayList<>();
        float sweep = Math.max(activity.iconsView.getWidth() - activity.scanView.getWidth(), 0);
        parts.add(ObjectAnimator.ofFloat(activity.scanView, "TranslationX", 0f, sweep));
        int index = activity.stepCount - 1;
        if (index >= 0 && index < activity.appIcons.size()) {
            parts.add(ObjectAnimator.ofFloat(activity.appIcons.get(index), "Alpha", 1f, 0.3f));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(parts);
        set.setDuration(duration);
        set.addListener(new CoolerAnimationListener(activity));
        set.start();
        activity.animators.add(set);
    }

    /**
     * Closes the popup delay ms from now, once the result has been shown; opened from inside the
     * app, the battery result screen follows with the extended time.
     */
    public static void startCountdown(final DesktopBatteryActivity activity, int delay) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.getIntent().getBooleanExtra(EXTRA_IN_APP, false)) {
                    activity.startActivity(new Intent(activity, BatteryResultActivity.class)
                            .putExtra("extendTime", activity.extendMinutes * 60000L));
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }, delay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.disposeQuietly(subscription);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
