package com.lorlebex.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlebex.antivirus.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.CloudServer;
import unnamed.ServerUrls;

/**
 * Plays the phone for the job tests through Robolectric's public API: storage, battery, touches,
 * and the app's own hand-offs from one screen to the next.
 */
public final class Device {

    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher's start: the Application, then MainActivity from the launch intent, privacy accepted. */
    public static MainActivity start() {
        Context context = app();
        // A new process remembers no tap: the repeated-tap window runs on the real clock across tests.
        unnamed.CommonUtils.lastState = 0;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View ok = activity.findViewById(com.lorlebex.antivirusfree.R.id.tv_privacy_ok);
        if (ok != null && ok.isShown()) {
            tap(ok);
        }
        return activity;
    }

    /** Mounted external storage with all-files access given; returns its root. */
    public static File storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        root.mkdirs();
        AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        return root;
    }

    /** A finger down and up on the view (touch listeners, then its click), and the main looper idled. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The sticky ACTION_BATTERY_CHANGED the system keeps: level in percent, temperature in tenths of a degree. */
    public static void battery(int level, int temperature, int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        battery.putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
                ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 3800);
        battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app().sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();
    }

    /** The activity the app started last from {@code from}, built from its intent as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", the app started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A user app installed the way the system would show it: its label, version and APK file (may be null). */
    public static PackageInfo install(String packageName, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.versionCode = 1;
        info.firstInstallTime = System.currentTimeMillis();
        info.lastUpdateTime = info.firstInstallTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        if (apk != null) {
            info.applicationInfo.sourceDir = apk.getAbsolutePath();
            info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        }
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    /** A user app as {@link #install} makes it, with an activity the launcher shows. */
    public static PackageInfo launchable(String packageName, String label) {
        PackageInfo info = install(packageName, label, null);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        return info;
    }

    /** An APK file (a zip) in the app's cache folder whose one asset holds the given text. */
    public static File apk(String name, String assetText) throws IOException {
        File apk = new File(app().getCacheDir(), name + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/data.txt"));
            zip.write(assetText.getBytes(StandardCharsets.US_ASCII));
            zip.closeEntry();
        }
        return apk;
    }

    /** The MD5 of a file the test wrote, in hex. */
    public static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A tap on a button that acts once its press animation has played (the looper runs on 1 s). */
    public static void press(View button) {
        tap(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper on (10 ms a round) until the condition holds, while other threads work; 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 10);
    }

    /** As {@link #await(BooleanSupplier)}, for work that takes longer: that many seconds at most. */
    public static void await(BooleanSupplier condition, int seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app never got there");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10L);
        }
    }

    /** The service the app started last, created from its intent as the host would. */
    public static <T extends Service> T service(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedService();
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", the app started " + intent);
        }
        return Robolectric.buildService(expected, intent).create().get();
    }

    /** The texts of the views with that id in the list's rows, in order, the list laid out 480 x 1600 px. */
    public static List<String> texts(ViewGroup list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A file of that many bytes under root, its folders made, as an app would have left it. */
    public static File file(File root, String path, int bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** A size as the app shows it. */
    public static String size(long bytes) {
        return Formatter.formatShortFileSize(app(), bytes);
    }

    /** The text's first line is in view, above the top of the result list. */
    public static void assertAbove(TextView text, View list) {
        int[] textAt = new int[2];
        int[] listAt = new int[2];
        text.getLocationInWindow(textAt);
        list.getLocationInWindow(listAt);
        if (!text.isShown() || textAt[1] + text.getTextSize() > listAt[1]) {
            throw new AssertionError("the text is not above the list");
        }
    }

    /** The cloud servers' stand-in on 127.0.0.1 answering with those verdicts (md5 -> vid), the app pointed at it. */
    public static CloudServer cloud(Map<String, Integer> verdicts) throws IOException {
        CloudServer server = new CloudServer(verdicts);
        server.start(0);
        System.setProperty(ServerUrls.PROPERTY, server.url());
        return server;
    }

    /** An app installed as {@link #install} does, then the system's ACTION_PACKAGE_ADDED. */
    public static void added(String packageName, String label, File apk) {
        install(packageName, label, apk);
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        ShadowLooper.idleMainLooper();
    }
}
