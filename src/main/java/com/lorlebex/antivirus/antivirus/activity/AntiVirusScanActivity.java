/*
 * Runs the antivirus scan screen. On creation it asks for all-files access on API 30 and above, or
 * storage write permission below that, and reaching startScan depends on the outcome. After one
 * second, startScan counts clipboard text items and, below API 22, browser search rows, loads
 * ignored packages from the AntivirusBean table, and runs a ScanTask on a thread pool. It also
 * starts looping ring, rhombus, trace-line and package-name animations plus a 0–70% count. Results
 * come back as ScanHandler messages, and finishScan shows the outcome, runs the percent to 100 and
 * then posts ScanFinishNavigator. The static result lists outlive the activity.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirus.antivirus.view.OpenRingView;
import com.lorlebex.antivirus.antivirus.view.TraceLineView;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.PackageProgressListener;
import unnamed.PermissionCallbacks;
import unnamed.RhombusAnimatorListener;
import unnamed.RingAnimatorListener;
import unnamed.ScanActivityAnimatorListener;
import unnamed.ScanFinishNavigator;
import unnamed.ScanFrameUpdateListener;
import unnamed.ScanProgressConsumer;
import unnamed.ScanResult2;
import unnamed.ScanTask;
import unnamed.StatusBarHelper;

public class AntiVirusScanActivity extends BaseActivity implements PermissionCallbacks {
    public ImageView rhombusRotateImage;
    public OpenRingView virusRing;
    public TextView percentText;
    public TextView currentText;
    public ImageView rhombusOutline;
    public TraceLineView traceLine;
    public TextView virusNumText;
    public ImageView virusNoThreadImage;
    public FrameLayout mainLayout;

    /**
     * Kept in fields so finishScan can cancel them; finishScan null-checks each one first.
     */
    public ObjectAnimator ringAnimator;
    public ValueAnimator percentAnimator;//进度为0--70
    public AnimatorSet rhombusSet;
    public ValueAnimator packageAnimator;//显示应用包扫描
    /**
     * Makes animateBackground run only once per activity instance.
     */
    public boolean colorAnimStarted;
    /**
     * Set first in onDestroy; ScanHandler checks it and drops messages that arrive after the
     * screen is gone.
     */
    public boolean destroyed;

    public Handler handler;
    public ClipboardManager clipboardManager;
    /**
     * Number of primary-clip items with non-empty text, set by startScan.
     */
    public int clipCount;
    public ContentResolver mResolver;
    /**
     * Number of browser search rows found by startScan; stays 0 on API 22 and above or after any
     * query failure.
     */
    public int historyCount;

    public Disposable disposable;
    public ScanHandler scanHandler;
    public ExecutorService executor;

    /**
     * Static, so they are shared with other classes and survive the activity. startScan clears
     * allResults and threats at each run, message 4 replaces allResults with the message's list
     * object, and threats is appended to.
     */
    public static List<ScanResult2> allResults = new ArrayList<>();
    public static List<ScanResult2> threats = new ArrayList<>();
    public static List<AppInfo> removedApps = new ArrayList<>();


    /**
     * Used for both the all-files settings intent and the runtime request; onActivityResult reacts
     * only to this code.
     */
    public int permissionRequestCode = 1000;

    /**
     * Static and holding the activity through a WeakReference, so queued messages do not keep a
     * finished activity reachable through the handler.
     */
    public static class ScanHandler extends Handler {
        public WeakReference<AntiVirusScanActivity> activityRef;

        public ScanHandler(AntiVirusScanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AntiVirusScanActivity activity = activityRef.get();
            if (activity.destroyed) {
                return;
            }
            super.handleMessage(msg);
            // Message 2 carries the app name in obj and the number of new finds in arg1, added to
            // foundCount; arg1 values 0, 2, 1 give totals 0, 2, 3. The first nonzero total starts
            // the one-time background color change.
            int i = msg.what;
            if (i == 2) {
                String appName = (String) msg.obj;
                int news = msg.arg1;
                activity.currentText.setText(appName);
                activity.foundCount += news;

                if(activity.foundCount!=0){
                    activity.animateBackground();
                    activity.virusNumText.setText(activity.foundCount+"");
                    activity.virusNumText.setVisibility(View.VISIBLE);
                }else{
                    activity.virusNumText.setVisibility(View.GONE);
                }
            } else if (i == 3) {
                // Message 3 finishes with threats as they stand, without reading new results.
                finishScan(activity);


            } else if (i == 4) {
                // 扫描结果
                List<ScanResult2> results = (List<ScanResult2>) msg.obj;
                allResults = results;
                for (ScanResult2 r : results) {
                    // Keeps results scoring 6 or more, skipping this app's own package. The EICAR
                    // test entry at score 6 is raised to 8, and packages in ignoredPackages are
                    // left out; the unbraced if guards only the add. For three other non-ignored
                    // packages scoring 5, 6 and 9, the latter two enter threats.
                    if (r.score >= 6) {
                        // 过滤自己
                        if (r.packageName.equals(MyApplication.instance.getPackageName())) {
                            continue;
                        }

                        if (r.score == 6 &&
                                "EICAR-Test-File (not a virus)".equals(r.virusName)) {
                            r.score = 8;
                        }
                        if (!activity.ignoredPackages.contains(r.packageName))
                            // 过滤忽略列表中的应用
                            threats.add(r);
                    }
                }
                finishScan(activity);
            }
        }
    }

    /**
     * Stops the ring, percent and package animators while the rhombus, trace-line and frame
     * animators keep looping. It then hides the ring and shows either the no-threat image or the
     * threat count. Because the percent runs 71 to 100 over 2000 ms and the navigator is posted
     * after 2000 ms, leaving the screen coincides with the count reaching 100.
     */
    public static void finishScan(AntiVirusScanActivity activity) {
        if (activity.ringAnimator != null) {
            activity.ringAnimator.cancel();
        }
        if (activity.percentAnimator != null) {
            activity.percentAnimator.cancel();
        }
        if (activity.packageAnimator != null) {
            activity.packageAnimator.cancel();
        }

        activity.virusRing.setVisibility(View.GONE);
        if (threats.size() == 0) {//无病毒
            activity.virusNumText.setVisibility(View.GONE);
            activity.virusNoThreadImage.setVisibility(View.VISIBLE);
        } else {//存在病毒
            activity.animateBackground();

            activity.virusNumText.setVisibility(View.VISIBLE);
            activity.virusNoThreadImage.setVisibility(View.GONE);
            activity.virusNumText.setText("" + threats.size());
        }


        activity.animatePercent(71, 100, 2000);


        // Posted on startScan's handler, so onDestroy's clearing of that handler cancels the
        // navigation.
        activity.handler.postDelayed(new ScanFinishNavigator(activity), 2000);
    }


    /**
     * Assigned in startScan before the ignored-package query and later used to list installed
     * packages.
     */
    public PackageManager pm;
    /**
     * Filled from AntivirusBean rows in startScan; message 4 excludes any result whose package
     * appears here.
     */
    public ArrayList<String> ignoredPackages = new ArrayList<>();

    /**
     * Everything runs on the main thread one second after the call, and each call replaces handler
     * with a new Handler.
     */
    public final void startScan() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //扫描中的动画
                //先扫描粘板
                animators = new ArrayList<>();
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mResolver = getContentResolver();
                int count = 0;
                // A null primary clip gives 0; a clip with two items, one of them with empty text,
                // gives 1.
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    int itemCount = primaryClip.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        ClipData.Item item = primaryClip.getItemAt(i);
                        CharSequence text = item.getText();
                        if (!TextUtils.isEmpty(text)) {
                            count++;
                        }
                    }
                }
                clipCount = count;

                //然后扫描浏览器
                int countTemp = 0;
                try {
                    // Browser search history is read only below API 22. Any failure leaves the
                    // count at 0. The loop counts every row, so 5 rows give 5.
                    if (Build.VERSION.SDK_INT < 22) {
                        Cursor cursor_bookmarks = mResolver.query(
                                Uri.parse("content://browser/searches"),
                                new String[]{"_id", "search", "date"},
                                null,
                                null, null);

                        if (cursor_bookmarks != null) {
                            // Positioning before the first row lets the moveToNext loop visit
                            // every row, including the first.
                            cursor_bookmarks.moveToPosition(-1);

                            while (cursor_bookmarks.moveToNext()) {
                                countTemp++;
                            }
                            cursor_bookmarks.close();
                        }
                    }

                } catch (Exception e) {
                }
                historyCount = countTemp;

                // Created on the main thread inside this runnable, so its messages are handled
                // there; the static lists are cleared first so results of an earlier scan do not
                // mix in.
                scanHandler = new ScanHandler(AntiVirusScanActivity.this);
                allResults.clear();
                threats.clear();
                try {
                    pm = getApplicationContext().getPackageManager();
                    // If this query fails, the error is logged and the scan continues with no
                    // ignored packages added.
                    List<AntivirusBean> bean = DataSupport.findAll(AntivirusBean.class);
                    for (AntivirusBean pInfo : bean) {
                        ignoredPackages.add(pInfo.getPackageName());
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                // ScanTask runs off the main thread; onDestroy calls shutdownNow on this pool.
                executor = Executors.newCachedThreadPool();
                executor.execute(new ScanTask(AntiVirusScanActivity.this));


                // intervalRange with start 0, count 1 and an initial delay of 40000 ms emits the
                // single value 0 after 40 seconds, delivered on the main thread to
                // ScanProgressConsumer; onDestroy disposes it.
                disposable = Flowable.intervalRange(0L, 1L, 40000L, 0L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ScanProgressConsumer(AntiVirusScanActivity.this),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                                RequestMax.INSTANCE);

                // Turns the ring's startAngle through a full circle every 400 ms, repeating
                // indefinitely, although the ring is hidden right after starting.
                ObjectAnimator ringAnimator = ObjectAnimator.ofFloat(virusRing, "startAngle", 0f, 360f);
                ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
                ringAnimator.setDuration(400);
                ringAnimator.addListener(new RingAnimatorListener(AntiVirusScanActivity.this, virusRing));
                ringAnimator.setInterpolator(new LinearInterpolator());
                ringAnimator.start();
                animators.add(ringAnimator);
                AntiVirusScanActivity.this.ringAnimator = ringAnimator;
                virusRing.setVisibility(View.GONE);
                // The percent climbs to 70 over 8 seconds and holds there until finishScan
                // continues from 71.
                percentAnimator = animatePercent(0, 70, 8000);

                //随后的扫描出菱形
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1, 2, 3, 4, 5, 6);
                valueAnimator.addUpdateListener(new ScanFrameUpdateListener(AntiVirusScanActivity.this));
                valueAnimator.addListener(new ScanActivityAnimatorListener(AntiVirusScanActivity.this));
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(1000);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.start();

                animators.add(rhombusSet);
                // Pulses the outline between scale 1 and 1.6 while its alpha goes 0.3 to 1 and
                // back, each repeating indefinitely, with the 1000 ms duration set on the whole
                // set.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rhombusOutline, "ScaleX", 1, 1.6f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rhombusOutline, "ScaleY", 1, 1.6f);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rhombusOutline, "Alpha", 0.3f, 1, 0.3f);
                scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

                AnimatorSet rhombusSet = new AnimatorSet();
                rhombusSet.addListener(new RhombusAnimatorListener(AntiVirusScanActivity.this));
                rhombusSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
                rhombusSet.setDuration(1000);
                rhombusSet.start();
                animators.add(rhombusSet);
                AntiVirusScanActivity.this.rhombusSet = rhombusSet;

                traceLine.setVisibility(View.VISIBLE);
                // Sweeps the trace line's nowPosition from 0 to 600 every 1.5 seconds,
                // indefinitely.
                ObjectAnimator traceLineAnimator = ObjectAnimator.ofInt(traceLine, "nowPosition", 0, 600);
                traceLineAnimator.setDuration(1500);
                traceLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
                traceLineAnimator.setInterpolator(new LinearInterpolator());
                traceLineAnimator.start();
                animators.add(traceLineAnimator);

                List<PackageInfo> packages = new ArrayList<>();
                try {
                    packages = pm.getInstalledPackages(0);
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }

                // The range covers at most 101 packages: 40 packages give 0 to 39 and 250 give 0
                // to 100. With no packages the animator is built but never started, yet it is
                // still stored so finishScan can cancel it.
                ValueAnimator packageAnimator = ValueAnimator.ofInt(0, packages.size() <= 100 ? packages.size() - 1 : 100);
                if (packages.size() != 0) {
                    packageAnimator.addUpdateListener(new PackageProgressListener(AntiVirusScanActivity.this, packages));
                    packageAnimator.setInterpolator(new LinearInterpolator());
                    packageAnimator.setDuration(7000);
                    packageAnimator.start();
                    animators.add(packageAnimator);
                }
                AntiVirusScanActivity.this.packageAnimator = packageAnimator;
            }
        }, 1000);
    }


    /**
     * Shows each value with a percent sign, tracks the started animator in animators and returns
     * it; for example (71, 100, 2000) counts 71% to 100% over two seconds.
     */
    public final ValueAnimator animatePercent(int s, int e, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(s, e);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                percentText.setText(value + "%");
            }
        });
        animator.setDuration(duration);
        animator.start();
        animators.add(animator);
        return animator;
    }

    /**
     * Blends back_blue through anim_center_color2 to antivirus_back_red over 3 seconds, applying
     * each frame to the status bar and the main layout's background.
     */
    public final void animateBackground() {
        //渐变背景色（这个颜色渐变动画只执行一次）
        if (colorAnimStarted) {
            return;
        }
        colorAnimStarted = true;
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                getResources().getColor(R.color.back_blue),
                getResources().getColor(R.color.anim_center_color2),
                getResources().getColor(R.color.antivirus_back_red));

        // One ColorDrawable is recolored and reapplied on every frame instead of creating a new
        // one each time.
        ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.back_blue));

        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                background.setColor(value);
                try {
                    StatusBarHelper.setStatusBarColor(AntiVirusScanActivity.this, value);
                } catch (Exception e) {
                }
                mainLayout.setBackgroundDrawable(background);
            }
        });
        colorAnimator.setDuration(3000);
        colorAnimator.start();
        animators.add(colorAnimator);
    }

    /**
     * Running total of the arg1 values from message 2.
     */
    public int foundCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets destroyed for this instance and sets adState to 0, which lets the result screen
        // load its ad.
        destroyed = false;
        BaseActivity.adState = 0;
        setContentView(R.layout.activity_antivirus);

        int color = getResources().getColor(R.color.main_blue);
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {
        }

        ImageView virusImage = (ImageView) findViewById(R.id.iv_virus);
        rhombusRotateImage = (ImageView) findViewById(R.id.iv_rhombus_rotate);
        virusRing = (OpenRingView) findViewById(R.id.orv_virus);
        ImageView shieldImage = (ImageView) findViewById(R.id.iv_shield);
        OpenRingView shieldRing = (OpenRingView) findViewById(R.id.orv_shield);
        ImageView rocketImage = (ImageView) findViewById(R.id.iv_rocket);
        OpenRingView rocketRing = (OpenRingView) findViewById(R.id.orv_rocket);
        percentText = (TextView) findViewById(R.id.tv_percent);

        currentText = (TextView) findViewById(R.id.tv_now);
        rhombusOutline = (ImageView) findViewById(R.id.iv_rhombus_outline);
        traceLine = (TraceLineView) findViewById(R.id.tlv_one);

        virusNoThreadImage = (ImageView) findViewById(R.id.iv_virus_no_thread);
        virusNumText = (TextView) findViewById(R.id.tv_virus_num);
        ImageView shieldNoThreadImage = (ImageView) findViewById(R.id.iv_shield_no_thread);
        TextView shieldNumText = (TextView) findViewById(R.id.tv_shield_num);
        ImageView rocketNoThreadImage = (ImageView) findViewById(R.id.iv_rocket_no_thread);
        TextView rocketNumText = (TextView) findViewById(R.id.tv_rocket_num);
        mainLayout = (FrameLayout) findViewById(R.id.fl_main);

        AppPreferences.getInstance().editor.putBoolean("is_first_go_request_storage_virus", false).commit();

        //下面先判断，当前的手机是否有文件的访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, permissionRequestCode);
            }else {
                startScan();
            }
        }else {
            if (CommonUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startScan();
            } else {
                String permissionText = getResources().getString(R.string.space_permission);
                CommonUtils.requestPermissions(this, permissionText,
                        permissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }


    @Override
    public void onDestroy() {
        // destroyed is set first so late ScanHandler messages are ignored. Then the 40-second
        // timer is disposed, queued work on both handlers is dropped and the scan pool is
        // interrupted.
        super.onDestroy();
        this.destroyed = true;
        CommonUtils.disposeQuietly(disposable);
        CommonUtils.clearHandler(handler);
        CommonUtils.clearHandler(scanHandler);
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts the scan whatever the result; the granted and denied callbacks below also start
        // it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startScan();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        startScan();
    }

    /**
     * MANAGE ALL FILES权限，弹窗返回
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-files or storage request from onCreate is handled: access leads to
        // startScan, and refusal closes the screen.
        if (requestCode == permissionRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startScan();
                }else {
                    finish();
                }
            }else {
                if (CommonUtils.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    startScan();
                }else {
                    finish();
                }
            }
        }
    }
}
