/*
 * Collects unrelated static helpers for an Android app: size and duration text, text spans,
 * intents for media and launching, runtime permissions, home-screen shortcuts, notifications,
 * memory and Bluetooth state, file hashing, a stack blur and reactive request counting. Every
 * member is static, and the only shared mutable state is a few static fields; isRepeatedClick,
 * which reads and writes two of them, is synchronized. Several helpers feed each other:
 * hasShortcut and addShortcut share one type-to-activity mapping and the launcher query, md5 wraps
 * digestFile, and the memory percentages combine getAvailableMemory with getTotalMemory.
 * requestPermissions finishes through onRequestPermissionsResult, and verifyApiKey reads the key
 * through readApiKey. Many methods use the application instance from MyApplication or LitePal
 * rather than their Context argument.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.circularreveal.CircularRevealWidget;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorlebex.antivirus.appmanager.ATppManagerActivity;
import com.lorlebex.antivirus.appmanager.AppManagerActivity;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.boost.activity.BTActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;
import com.lorlebex.antivirus.desktopshortcut.tools.ShortCutReceiver;
import com.lorlebex.antivirus.junk.activity.JTActivity;
import com.lorlebex.antivirus.notification.JunkOkGood;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.KotlinVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

public final class CommonUtils {
    /**
     * Time of the last id change seen by isRepeatedClick, in System.currentTimeMillis units; only
     * that method writes it.
     */
    public static long lastToggleTime;
    /**
     * Last id passed to isRepeatedClick. It starts at 0, so a first call with id 0 matches it,
     * compares the clock against a lastToggleTime of 0, returns false and records nothing.
     */
    public static int lastState;
    public static String cachedKey;
    public static Bitmap cachedBitmap;

    /**
     * Divides by 1024 whenever the value still exceeds 900, so the unit changes before reaching
     * 1024. For example, 1,000,000 bytes passes the test twice, becoming 976.56 KB and then 0.954
     * MB, and returns the MB label, "0.95" and 0.95. The text has two decimals below 10, one below
     * 100 and none above, and String.format uses the default locale, so the decimal mark may be a
     * comma. A null context or any formatting failure gives "KB", "0.00" and 0.
     */
    public static SizeText formatSize(Context context, long bytes) {
        if (context == null) {
            return new SizeText("KB", "0.00", 0.0F);
        }
        float size = bytes;
        int unitRes = R.string.byte_short;
        if (size > 900.0F) {
            unitRes = R.string.kilo_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.mega_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.giga_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.tera_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.peta_byte_short;
            size /= 1024.0F;
        }
        try {
            String value = size < 1.0F ? String.format("%.2f", Float.valueOf(size))
                    : size < 10.0F ? String.format("%.2f", Float.valueOf(size))
                    : size < 100.0F ? String.format("%.1f", Float.valueOf(size)) : String.format("%.0f", Float.valueOf(size));
            // The int cast truncates instead of rounding, so 12.349 becomes 12.34, while the text
            // for the same size reads "12.3".
            float rounded = (int) (size * 100.0F) / 100.0F;
            return new SizeText(context.getApplicationContext().getString(unitRes), value, rounded);
        } catch (Exception ext) {
            return new SizeText("KB", "0.00", 0.0F);
        }
    }

    /**
     * Builds a back stack so that Back from the opened screen walks up the declared parent chain.
     * The chain always comes from BTActivity's parent metadata, whatever targetClass is. The
     * target intent is appended last, so it is shown on top of its parents, and any failure to
     * post the notification is swallowed.
     */
    public static void showBoostNotification(Context context, String title, String message, String button, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        // NEW_TASK, needed because the notification starts the activity from outside any activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", "notification");
        ArrayList<Intent> intents = new ArrayList<>();
        ComponentName name = new ComponentName(context, BTActivity.class);
        // size stays 0 here, so each parent found is inserted at the front. Walking upward from
        // BTActivity therefore leaves the topmost ancestor first: parents P and then G end up as
        // [G, P].
        int size = intents.size();
        try {
            // insert the parent activity chain before the target
            for (Intent parent = NavUtils.getParentActivityIntent(context, name); parent != null;
                    parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                intents.add(size, parent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        intents.add(intent);
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] array = intents.toArray(new Intent[intents.size()]);
        // Only the root intent gets NEW_TASK | CLEAR_TASK | TASK_ON_HOME, so the task is rebuilt
        // from scratch on top of the home screen.
        array[0] = new Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Any earlier pending intent with request code 0 is cancelled and replaced, so stale
        // extras are not reused.
        PendingIntent activities = PendingIntent.getActivities(context, 0, array, PendingIntent.FLAG_CANCEL_CURRENT, null);
        try {
            showRemoteNotification(context, R.drawable.luancher_ioc_fornotification, activities, title, message, button);
        } catch (Exception ignored) {
        }
    }

    /**
     * The returned component declares one Context dependency, and the caller's factory is stored
     * wrapped together with name, not directly.
     */
    public static Component<?> createContextComponent(String name, ComponentFactory<Context> factory) {
        Component.Builder builder = Component.builder(ScanService.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory(new ComponentRegistration(name, factory));
        return builder.build();
    }

    /**
     * getMethod finds only public methods, inherited ones included, and needs an exact single
     * Drawable parameter. Any failure, from a wrong name to an exception thrown inside the setter,
     * is swallowed, so the caller is never told the call did not happen.
     */
    public static void invokeDrawableSetter(String methodName, View view, Drawable drawable) {
        try {
            Method method = view.getClass().getMethod(methodName, Drawable.class);
            method.setAccessible(true);
            method.invoke(view, drawable);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Lowercases the fixed source, then moves each letter two places forward within a-z and each
     * digit two places forward within 0-9, wrapping: 'y' becomes 'a' and '9' becomes '1'. Other
     * characters pass through, and decode reverses the shift.
     */
    public static String getEncodedCode(Context context) {
        String source = "11111111".toLowerCase();
        StringBuffer buffer = new StringBuffer();
        int length = source.length();
        for (int i = 0; i < length; i++) {
            int ch = source.charAt(i);
            // shift letters and digits forward by two, wrapping around
            if (ch >= 97 && ch <= 122) {
                ch += 2;
                ch = (char) ch;
                if (ch > 122) {
                    ch -= 26;
                    ch = (char) ch;
                }
            }
            if (ch >= 48 && ch <= 57) {
                ch += 2;
                ch = (char) ch;
                if (ch > 57) {
                    ch -= 10;
                    ch = (char) ch;
                }
            }
            buffer.append((char) ch);
        }
        return buffer.toString();
    }

    /**
     * Styles only the first word, and only when splitting on single spaces gives exactly two
     * parts. "Hello world" gets the color and size on characters 0..5, while "a b c" and "a  b"
     * (three parts because of the double space) come back unstyled. The size goes from sp to px,
     * and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
     */
    public static SpannableString highlightFirstWord(String text, int textSize, int colorRes) {
        if (text.split(" ").length == 2) {
            String first = text.split(" ")[0];
            SpannableString result = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(MyApplication.instance.getResources().getColor(colorRes));
            result.setSpan(colorSpan, text.indexOf(first), first.length() + text.indexOf(first), 33);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(textSize));
            result.setSpan(sizeSpan, text.indexOf(first), first.length() + text.indexOf(first), 33);
            return result;
        }
        return new SpannableString(text);
    }

    /**
     * 128 is PackageManager.GET_META_DATA. A package that is not installed, or any other exception
     * while loading, falls back to the bundled ic_default_app drawable.
     */
    public static Drawable getAppIcon(String packageName) {
        try {
            PackageManager packageManager = MyApplication.instance.getPackageManager();
            try {
                return packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageName, 128));
            } catch (PackageManager.NameNotFoundException e) {
                return MyApplication.instance.getResources().getDrawable(R.drawable.ic_default_app);
            }
        } catch (Exception e) {
            return MyApplication.instance.getResources().getDrawable(R.drawable.ic_default_app);
        }
    }

    /**
     * Styles only the first occurrence of highlight. highlight must occur in text: otherwise
     * indexOf returns -1, and setSpan rejects the negative start with an
     * IndexOutOfBoundsException.
     */
    public static SpannableString highlightText(String text, String highlight, int textSize, int colorRes) {
        SpannableString result = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(MyApplication.instance.getResources().getColor(colorRes));
        result.setSpan(colorSpan, text.indexOf(highlight), highlight.length() + text.indexOf(highlight), 33);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(textSize));
        result.setSpan(sizeSpan, text.indexOf(highlight), highlight.length() + text.indexOf(highlight), 33);
        return result;
    }

    public static Intent createAudioIntent(Context context, String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = context.getPackageName() + ".provider";
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; without it the player could not open the
            // content URI.
            intent.addFlags(1);
            intent.setDataAndType(uri, "audio/*");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        }
        return intent;
    }

    /**
     * Gives the first occurrence of first and of second the same color and the same size. Both
     * strings must occur in text or setSpan throws, and if they overlap, the shared range gets
     * both sets of spans.
     */
    public static SpannableString highlightTexts(String text, String first, String second, int textSize, int colorRes) {
        SpannableString result = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(MyApplication.instance.getResources().getColor(colorRes));
        result.setSpan(colorSpan, text.indexOf(first), first.length() + text.indexOf(first), 33);
        float size;
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(size = textSize));
        result.setSpan(sizeSpan, text.indexOf(first), first.length() + text.indexOf(first), 33);
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(MyApplication.instance.getResources().getColor(colorRes));
        result.setSpan(secondColorSpan, text.indexOf(second), second.length() + text.indexOf(second), 33);
        AbsoluteSizeSpan secondSizeSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(size));
        result.setSpan(secondSizeSpan, text.indexOf(second), second.length() + text.indexOf(second), 33);
        return result;
    }

    /**
     * MemoryInfo.availMem is in bytes. getMemoryUsagePercent divides it by 1048576 to get whole
     * megabytes.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * Recursively sorts every regular file under file into apkPaths or otherPaths by a
     * case-sensitive ".apk" suffix, so "X.APK" goes to otherPaths. Both lists are only appended
     * to. A plain file passed at the top level is sorted directly. A path that is neither a file
     * nor a listable directory adds nothing, because listFiles returns null.
     */
    public static void collectFiles(File file, List<String> apkPaths, List<String> otherPaths) {
        file.toString();
        file.exists();
        file.isDirectory();
        file.isFile();
        if (file.isFile()) {
            if (file.getPath().endsWith(".apk")) {
                apkPaths.add(file.getAbsolutePath());
            } else {
                otherPaths.add(file.getAbsolutePath());
            }
            return;
        }
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                // Each subdirectory goes to the recursive call, which sorts its contents. The
                // isFile test right after is false for directories, so no entry is added twice.
                if (child.isDirectory()) {
                    CommonUtils.collectFiles(child, apkPaths, otherPaths);
                }
                if (child.isFile()) {
                    if (child.getPath().endsWith(".apk")) {
                        apkPaths.add(child.getAbsolutePath());
                    } else {
                        otherPaths.add(child.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Camera id 2 returns 0 at once, without opening a camera. Otherwise the result is the largest
     * supported picture height times the largest width, each taken independently, so it can exceed
     * every listed size: 4000x3000 and 3000x4000 give 16,000,000. Any failure, such as a camera
     * already in use, is logged and gives 0, and the camera is released on every path.
     */
    public static int getCameraResolution(int cameraId) {
        if (cameraId == 2) {
            return 0;
        }
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("camera-id", 1);
            List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
            if (supportedPictureSizes != null) {
                int heightCount = supportedPictureSizes.size();
                int[] heights = new int[heightCount];
                int widthCount = supportedPictureSizes.size();
                int[] widths = new int[widthCount];
                for (int i = 0; i < supportedPictureSizes.size(); i++) {
                    Camera.Size size = supportedPictureSizes.get(i);
                    heights[i] = size.height;
                    widths[i] = size.width;
                }
                // An empty size list makes heights[0] throw; the catch releases the camera and
                // returns 0.
                int maxHeight = heights[0];
                for (int i = 0; i < heightCount; i++) {
                    if (maxHeight < heights[i]) {
                        maxHeight = heights[i];
                    }
                }
                int maxWidth = widths[0];
                for (int i = 0; i < widthCount; i++) {
                    if (maxWidth < widths[i]) {
                        maxWidth = widths[i];
                    }
                }
                camera.stopPreview();
                camera.release();
                return maxHeight * maxWidth;
            }
            camera.release();
            return 0;
        } catch (Exception e) {
            ErrorLogger.logError(e);
            if (camera != null) {
                camera.release();
            }
            return 0;
        }
    }

    /**
     * Returns true as soon as the helper reports no rationale for one permission. An empty list
     * gives false.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> permissions) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(activity);
        for (String permission : permissions) {
            if (!helper.shouldShowRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static String className(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName();
    }

    /**
     * Rethrows errors the VM cannot recover from (VirtualMachineError such as OutOfMemoryError,
     * ThreadDeath and LinkageError) and returns normally for any other throwable, null included. A
     * catch block can therefore call it first and then handle what remains.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * A resource reference is loaded through AppCompatResources first. The TypedArray's own value is
     * the fallback when there is no reference or loading yields null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // getResourceId returns 0 for an inline value such as a literal color, which skips
        // straight to the TypedArray lookup.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * getDefaultAdapter is null on devices without Bluetooth, which gives false. disable only
     * starts switching off: true means the request was accepted, not that the radio is already
     * off.
     */
    public static boolean disableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.disable();
        }
        return false;
    }

    /**
     * Works in whole megabytes: both byte counts are divided by 1048576 before the percentage,
     * which is truncated. For example, 1024 MB free of 4096 MB gives 75. It uses the LitePal
     * application context; getMemoryUsagePercentFor does the same with the caller's context.
     */
    public static int getMemoryUsagePercent() {
        int available = (int) (getAvailableMemory(LitePalApplication.getContext()) / 1048576L);
        int total = (int) (getTotalMemory() / 1048576L);
        return (int) ((total - available) * 1.0F / total * 100.0F);
    }

    /**
     * Like disableBluetooth, true only means switching on was started, and a device without an
     * adapter gives false.
     */
    public static boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.enable();
        }
        return false;
    }

    public static int getMemoryUsagePercentFor(Context context) {
        int available = (int) (getAvailableMemory(context) / 1048576L);
        int total = (int) (getTotalMemory() / 1048576L);
        return (int) ((total - available) * 1.0F / total * 100.0F);
    }

    /**
     * Returns true without a network call while the cached expiry, in Unix seconds, lies ahead.
     * Otherwise it POSTs the package name and function "wifi" as JSON, with the manifest API key
     * in a header, and succeeds on HTTP 200. The loop makes at most four tries (attempts 3, 2, 1
     * and 0 each pass the test), and a thrown exception or a non-200 status moves to the next one.
     * It does network I/O with 30-second timeouts, so it fails on the main thread.
     */
    public static boolean verifyApiKey(Context context) {
        int attempts = 3;
        while (attempts >= 0) {
            attempts--;
            try {
                // "key_expire" defaults to 0, so the first call after install always goes to the
                // network.
                Long expire = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0)
                        .getLong("key_expire", 0L);
                Long now = System.currentTimeMillis() / 1000L;
                if (now < expire) {
                    expire.longValue();
                    now.longValue();
                    return true;
                }
                URL url = new URL("https://api.vendor.example/verify");
                url.toString();
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                String apiKey = CommonUtils.readApiKey(context);
                String packageName = context.getPackageName();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("X-TL-APIKEY", apiKey);
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                JSONObject body = new JSONObject();
                body.put("host_pkg_name", packageName);
                body.put("function", "wifi");
                body.toString();
                Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                writer.write(body.toString());
                writer.close();
                if (connection.getResponseCode() == 200) {
                    String cacheControl = connection.getHeaderField("Cache-Control");
                    // The expiry is now plus the number after the first "=", so "max-age=3600"
                    // stores now + 3600 seconds. A 200 response without "=" still returns true but
                    // caches nothing, so the next call asks again. A missing header throws inside
                    // the try and counts as a failed attempt.
                    if (cacheControl.contains("=")) {
                        long expireAt = Long.valueOf(Long.valueOf(Integer.valueOf(cacheControl.split("=")[1]).intValue())
                                .longValue() + System.currentTimeMillis() / 1000L);
                        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref",
                                0).edit();
                        editor.putLong("key_expire", expireAt);
                        editor.commit();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
        return false;
    }

    /**
     * Returns a new, modifiable list on each call, so a caller's changes do not reach other
     * callers. The nine package names are fixed.
     */
    public static ArrayList<String> getSocialAppPackages() {
        ArrayList<String> packages = new ArrayList<String>();
        packages.add("com.facebook.orca");
        packages.add("com.facebook.katana");
        packages.add("com.tencent.mobileqq");
        packages.add("com.tencent.mm");
        packages.add("com.twitter.android");
        packages.add("com.snapchat.android");
        packages.add("jp.naver.line.android");
        packages.add("com.whatsapp");
        packages.add("com.sina.weibo");
        return packages;
    }

    /**
     * Glide.with already returns a RequestManager, bound to the lifecycle of the given context.
     */
    public static RequestManager getImageRequests(Context context) {
        return (RequestManager) Glide.with(context);
    }

    /**
     * Same order as getColorStateList: the referenced resource through AppCompatResources first, then
     * the TypedArray's own drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        // An inline value gives resource id 0 and falls through to array.getDrawable.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Splits millis into hours, minutes and seconds, each padded to two digits. Hours are taken
     * modulo one day, so whole days are lost: 90,000,000 ms (25 h) prints "01:00:00". The hour
     * part appears only when it is non-zero: 3,725,000 ms gives "01:02:05" and 65,000 ms gives
     * "01:05".
     */
    public static String formatDuration(long millis) {
        long hours = millis % 86400000L / 3600000L;
        long minutes = millis % 3600000L / 60000L;
        long seconds = millis % 60000L / 1000L;
        StringBuilder hourBuilder;
        if (hours < 10L) {
            hourBuilder = new StringBuilder();
            hourBuilder.append("0");
            hourBuilder.append(hours);
        } else {
            hourBuilder = new StringBuilder();
            hourBuilder.append(hours);
            hourBuilder.append("");
        }
        String hourText = hourBuilder.toString();
        StringBuilder minuteBuilder;
        if (minutes < 10L) {
            minuteBuilder = new StringBuilder();
            minuteBuilder.append("0");
            minuteBuilder.append(minutes);
        } else {
            minuteBuilder = new StringBuilder();
            minuteBuilder.append(minutes);
            minuteBuilder.append("");
        }
        String minuteText = minuteBuilder.toString();
        StringBuilder secondBuilder;
        if (seconds < 10L) {
            secondBuilder = new StringBuilder();
            secondBuilder.append("0");
            secondBuilder.append(seconds);
        } else {
            secondBuilder = new StringBuilder();
            secondBuilder.append(seconds);
            secondBuilder.append("");
        }
        String secondText = secondBuilder.toString();
        if (hours != 0L) {
            return hourText + ":" + minuteText + ":" + secondText;
        }
        return StringUtils.concat(minuteText, ":", secondText);
    }

    /**
     * The loader uses id 0. If this activity already has a loader with that id, LoaderManager
     * reuses it instead of starting a new one.
     */
    public static void loadImages(FragmentActivity host, ImageResultCallback<ImageFile> callback) {
        Objects.requireNonNull(host);
        LoaderManager.getInstance(host).initLoader(0, null, new ImageLoaderCallbacks(host, callback, 0));
    }

    /**
     * Tests system properties in a fixed order, and the first hit wins. A non-empty MIUI version
     * name gives "MIUI", a non-empty opporom value gives "coloros", and a display id containing
     * "EMUI" gives "EMUI". A display id containing "Flyme" gives "Flyme", and anything else gives
     * Build.MANUFACTURER. Any exception, such as a null property line, yields "".
     */
    public static String getRomName() {
        String rom;
        try {
            boolean empty = TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
            // "Flyme" is the value left only when the display id contains "Flyme", since every
            // other path overwrites it.
            rom = "Flyme";
            if (!empty) {
                rom = "MIUI";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                rom = "coloros";
            } else if (getSystemProperty("ro.build.display.id").contains("EMUI")) {
                rom = "EMUI";
            } else if (!getSystemProperty("ro.build.display.id").contains("Flyme")) {
                rom = Build.MANUFACTURER;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
            rom = "";
        }
        return rom;
    }

    /**
     * Runs the getprop shell command for key and returns the first printed line, or null when
     * nothing is printed; an IOException gives "". The finally block closes the reader and
     * destroys the process even on success, so no child process lingers. Each call forks a
     * process.
     */
    public static String getSystemProperty(String key) {
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The legacy install broadcast and isShortcutInstalled both build the shortcut intent here, so
     * their toUri strings match when the launcher database is queried. Changing the action,
     * category or class makes existing shortcuts look absent.
     */
    public static Intent createLaunchIntent(Context context, Class<?> targetClass) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setClass(context, targetClass);
        return intent;
    }

    /**
     * Looks up the framework's status_bar_height dimen by name. -1 means the resource was not
     * found, so callers must handle a negative height.
     */
    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1;
    }

    /**
     * Reads the same preference file that verifyApiKey, putPrefInt and the interest list helpers
     * use.
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0).getString(key, defaultValue);
    }

    /**
     * Parses the first line of /proc/meminfo, such as "MemTotal:  3882000 kB", by splitting on
     * whitespace and taking the second token. It multiplies that kB figure by 1024 to return
     * bytes. Any read or parse failure returns 0.
     */
    public static long getTotalMemory() {
        long totalKb = 0L;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            totalKb = Integer.valueOf(reader.readLine().split("\\s+")[1]).intValue();
            reader.close();
        } catch (Exception ignored) {
        }
        return totalKb * 1024L;
    }

    /**
     * Reads the "com.lorlebex.ApiKey" string from this app's manifest meta-data; 128 is
     * GET_META_DATA, without which metaData is null. If there is no meta-data bundle, the
     * NullPointerException is logged and "" returned. A bundle without that key gives null from
     * Bundle.getString.
     */
    public static String getApiKey(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                    .getString("com.lorlebex.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", StringUtils.newBuilder("Failed to load meta-data, NameNotFound: ").append(e.getMessage()).toString());
        } catch (NullPointerException e) {
            Log.e("TL", StringUtils.newBuilder("Failed to load meta-data, NullPointer: ").append(e.getMessage()).toString());
        }
        return "";
    }

    /**
     * Same lookup as getApiKey. verifyApiKey sends the result in the X-TL-APIKEY header.
     */
    public static String readApiKey(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                    .getString("com.lorlebex.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", StringUtils.newBuilder("Failed to load meta-data, NameNotFound: ").append(e.getMessage()).toString());
        } catch (NullPointerException e) {
            Log.e("TL", StringUtils.newBuilder("Failed to load meta-data, NullPointer: ").append(e.getMessage()).toString());
        }
        return "";
    }

    public static Uri getLauncherFavoritesUri(Context context) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(LauncherUtils.authority)) {
            LauncherUtils.authority = LauncherUtils.findAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
        }
        String authority = LauncherUtils.authority;
        String launcherPackage = "";
        if (authority == null || authority.trim().equals("")) {
            StringBuilder permission = new StringBuilder();
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                ActivityInfo activityInfo = info.activityInfo;
                // A resolved package of "android" means the system chooser answered because no
                // default home is set. The package then stays "", and the second lookup uses
                // ".permission.READ_SETTINGS".
                if (activityInfo != null && !activityInfo.packageName.equals("android")) {
                    launcherPackage = info.activityInfo.packageName;
                }
            }
            authority = LauncherUtils.findAuthority(context, permission.append(launcherPackage).append(".permission.READ_SETTINGS").toString());
        }
        builder.append("content://");
        if (TextUtils.isEmpty(authority)) {
            builder.append("com.android.launcher3.settings");
        } else {
            builder.append(authority);
        }
        return Uri.parse(builder.append("/favorites?notify=true").toString());
    }

    public static Intent createVideoIntent(Context context, String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = context.getPackageName() + ".provider";
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(1);
            intent.setDataAndType(uri, "video/*");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        }
        return intent;
    }

    /**
     * Defaults to true, so boost notifications stay on until the preference is set to false.
     */
    public static boolean isBoostNotifyEnabled() {
        return AppPreferences.getInstance().sharedPreferences.getBoolean("push_boost_notify_open", true);
    }

    /**
     * Below API 23 permissions are granted at install time, so true is returned without checking,
     * even for a null context. From API 23, every permission must be granted (0 is
     * PERMISSION_GRANTED), and an empty list passes.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * For up to 100 running services, kills the background processes of each owning package, then
     * tries the hidden forceStopPackage twice through reflection. The process name is cut at ":"
     * to get a package, so "com.x:push" becomes "com.x". An exception, such as a failed reflective
     * call, is logged and ends the work for that service only; the loop goes on.
     */
    public static void killBackgroundApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(100)) {
            String process = info.process;
            // The own-package test uses the full process name before the ":" suffix is cut, so
            // only a process named exactly after this app's package is skipped.
            if (process.equals(MyApplication.instance.getPackageName())) {
                continue;
            }
            try {
                if (process.indexOf(":") != -1) {
                    process = process.split(":")[0];
                }
                activityManager.killBackgroundProcesses(process);
                Method forceStop = activityManager.getClass().getDeclaredMethod("forceStopPackage", String.class);
                forceStop.setAccessible(true);
                forceStop.invoke(activityManager, process);
                ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                Class.forName("android.app.ActivityManager").getMethod("forceStopPackage", String.class)
                        .invoke(manager, process);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }

    // Knuth-Morris-Pratt search; returns the first index of pattern in data or -1
    public static int indexOf(byte[] data, byte[] pattern) {
        // Builds the failure table first: failure[j] is the length of the longest proper prefix of
        // pattern that is also a suffix of pattern[0..j], so "ABAB" gives [0, 0, 1, 2]. On a
        // mismatch the scan falls back through this table instead of restarting. pattern must be
        // non-empty, since pattern[0] is read on the first data byte.
        int[] failure = new int[pattern.length];
        int i = 0;
        int matched = 0;
        for (int j = 1; j < pattern.length; j++) {
            while (matched > 0 && pattern[matched] != pattern[j]) {
                matched = failure[matched - 1];
            }
            if (pattern[matched] == pattern[j]) {
                matched++;
            }
            failure[j] = matched;
        }
        int found = 0;
        for (; i < data.length; i++) {
            while (found > 0 && pattern[found] != data[i]) {
                found = failure[found - 1];
            }
            if (pattern[found] == data[i]) {
                found++;
            }
            if (found == pattern.length) {
                // A match ending at i starts pattern.length - 1 bytes earlier, so "ABAB" found in
                // "xxABAB" ends at i = 5 and returns 2.
                return i - pattern.length + 1;
            }
        }
        return -1;
    }

    /**
     * Passes through digestFile's null for a file that cannot be opened. It returns "" when
     * reading fails partway, because that failure arrives as the RuntimeException caught here.
     * Callers need to check for both null and "" before using the hash.
     */
    public static String md5(File file, int bufferSize) {
        String result;
        try {
            result = digestFile(file, "MD5", bufferSize);
        } catch (Exception e) {
            e.getStackTrace();
            Log.e("TL", "Failed to calculate md5 for " + file.getAbsolutePath());
            result = "";
        }
        return result;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    /**
     * The unit follows the SIM's country code: "US" gives ℉ (U+2109). Any other country, no SIM or
     * any exception, such as a missing telephony service, gives ℃ (U+2103).
     */
    public static String getTemperatureUnit() {
        String country = "";
        try {
            Context appContext = MyApplication.instance;
            List<String> names = AppUtils.ignoredPackages;
            country = ((TelephonyManager) appContext.getSystemService("phone")).getSimCountryIso().toUpperCase();
        } catch (Exception ignored) {
        }
        if (country.equals("US")) {
            return "\u2109";
        }
        return "\u2103";
    }

    /**
     * Only tests that an adapter exists; whether Bluetooth is on is what isBluetoothEnabled
     * checks.
     */
    public static boolean hasBluetooth() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Streams the file through the named MessageDigest in chunks of bufferSize bytes and returns
     * uppercase hex. A null result means the algorithm or the file was unavailable, and an
     * IOException while reading is rethrown as RuntimeException. A bufferSize of 0 makes the first
     * read return 0, which ends the loop and yields the digest of no data.
     */
    public static String digestFile(File file, String algorithm, int bufferSize) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            Log.e("TL", "Exception while getting Digest", e);
            return null;
        }
        FileInputStream stream;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e("TL", "Exception while getting FileInputStream", e);
            return null;
        }
        byte[] buffer = new byte[bufferSize];
        try {
            while (true) {
                int read = stream.read(buffer);
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
            byte[] hash = digest.digest();
            // BigInteger drops leading zero digits, so "%32s" pads the hex back to 32 characters
            // and the spaces become zeros; an MD5 whose hex starts with "0a" would otherwise be
            // one digit short. Longer digests such as SHA-256 already exceed the width and are
            // left as they are.
            return String.format("%32s", new BigInteger(1, hash).toString(16)).replace(' ', '0').toUpperCase(Locale.US);
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                Log.e("TL", "Exception on closing MD5 input stream " + e);
            }
        }
    }

    // true when the same id was seen again within two seconds
    public static synchronized boolean isRepeatedClick(int id) {
        // The timestamp changes only when the id changes, so repeats are timed from the first
        // click on that id, not the previous one. For id 5: at 0 ms false, at 1500 ms true, at
        // 2500 ms false, and false from then on until another id resets the window. synchronized
        // keeps the read and both writes of the static fields together.
        int previous = CommonUtils.lastState;
        boolean repeated = false;
        if (previous != id) {
            CommonUtils.lastState = id;
            lastToggleTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastToggleTime <= 2000L) {
            repeated = true;
        }
        return repeated;
    }

    /**
     * Adds n to the outstanding request count with a compare-and-set retry loop and returns the
     * value seen before the add: 5 plus 3 stores 8 and returns 5. Long.MAX_VALUE means unbounded
     * and is never changed, and an overflowing sum is capped at Long.MAX_VALUE by addSaturated.
     */
    public static long addRequested(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, addSaturated(current, n)));
        return current;
    }

    /**
     * trim removes every character up to U+0020, so null, "" and strings made only of spaces, tabs
     * or line breaks all count as blank.
     */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        if (text.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Types 1 to 5 map to boost, cooler, battery saver, junk clean and app manager, as in
     * addShortcut; any other type gets an empty label. From API 26 it checks for a pinned shortcut
     * whose id equals the localized label, the id addShortcut assigns, so changing the app
     * language can make an existing shortcut look absent. Below 26 it queries the launcher
     * database by label and launch intent.
     */
    public static boolean hasShortcut(Context context, int type) {
        Class targetClass = DesktopBoostActivity.class;
        String label;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            label = "";
                        } else {
                            label = MyApplication.instance.getResources().getString(R.string.app_manager);
                            targetClass = ATppManagerActivity.class;
                        }
                    } else {
                        label = MyApplication.instance.getResources().getString(R.string.junk_clean);
                        targetClass = JTActivity.class;
                    }
                } else {
                    label = MyApplication.instance.getResources().getString(R.string.battery_saver);
                    targetClass = DesktopBatteryActivity.class;
                }
            } else {
                label = MyApplication.instance.getResources().getString(R.string.cooler);
                targetClass = DesktopCoolerActivity.class;
            }
        } else {
            label = MyApplication.instance.getResources().getString(R.string.boost);
            targetClass = DesktopBoostActivity.class;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            List<ShortcutInfo> pinnedShortcuts = ((ShortcutManager) MyApplication.instance.getSystemService("shortcut"))
                    .getPinnedShortcuts();
            for (int i = 0; i < pinnedShortcuts.size(); i++) {
                if (pinnedShortcuts.get(i).getId().equals(label)) {
                    return true;
                }
            }
            return false;
        }
        return isShortcutInstalled(context, label, createLaunchIntent(context, targetClass));
    }

    public static List checkBackupApks(List list) {
        File dir = new File(StoragePaths.apkBackupDir);
        if (dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.length() > 0L && file.getPath().endsWith(".apk")) {
                    for (int i = 0; i < list.size(); i++) {
                        String name = StringUtils.buildMessage(new StringBuilder().append(((BackupApk) list.get(i)).packageName).append("_"),
                                ((BackupApk) list.get(i)).versionName, ".apk");
                        if (file.getName().equals(name)) {
                            Objects.requireNonNull((BackupApk) list.get(i));
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Looks for launcher favorites rows whose title and intent URI both match. toUri(0) must give
     * the same string the launcher stored, which is why callers build the intent with
     * createLaunchIntent. Any exception, such as a missing provider or a denied READ_SETTINGS
     * permission, gives false.
     */
    public static boolean isShortcutInstalled(Context context, String title, Intent intent) {
        boolean installed = false;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = getLauncherFavoritesUri(context);
            String[] projection = {"title", "intent"};
            String[] selectionArgs = new String[2];
            selectionArgs[0] = title;
            String intentUri = intent.toUri(0);
            boolean found = true;
            selectionArgs[1] = intentUri;
            Cursor cursor = contentResolver.query(uri, projection, "title=?  and intent=?", selectionArgs, null);
            if (cursor == null || cursor.getCount() <= 0) {
                found = false;
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            installed = found;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Builds an executor with one thread, an unbounded queue and DiscardPolicy: tasks run one at a
     * time in submission order, and a task rejected after shutdown is dropped without an
     * exception. The unconfigurable wrapper stops callers from casting it back and resizing the
     * pool. Each call also registers a JVM shutdown hook that hands the executor to
     * ExecutorShutdownTask with a two-second limit, so each call adds one more hook.
     */
    public static ExecutorService newSingleThreadExecutor(String name) {
        AtomicLong counter = new AtomicLong(1L);
        CountingThreadFactory factory = new CountingThreadFactory(name, counter);
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
        ExecutorService service = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), factory, policy));
        TimeUnit unit = TimeUnit.SECONDS;
        Runtime.getRuntime()
                .addShutdownHook(new Thread(new ExecutorShutdownTask(name, service, 2L, unit), StringUtils.concat("Crashlytics Shutdown Hook for ", name)));
        return service;
    }

    /**
     * Defaults to true, so the lock setting counts as on until it is stored as false.
     */
    public static boolean isScreenLockEnabled() {
        return AppPreferences.getInstance().sharedPreferences.getBoolean("setting_lock", true);
    }

    /**
     * A null token removes every pending callback and message on this handler, so nothing posted
     * earlier runs afterwards.
     */
    public static void clearHandler(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Listeners are removed before cancel because cancel notifies onAnimationCancel and
     * onAnimationEnd; without the removal those callbacks would run during teardown. Null entries
     * are skipped.
     */
    public static void cancelAnimators(List<Animator> animators) {
        for (int i = 0; i < animators.size(); i++) {
            Animator animator = animators.get(i);
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
        }
    }

    /**
     * Reads the JSON array stored under "interest_list" (default "[]") and sorts it with
     * InterestAppComparator. A JSONException, such as an entry without md5, apkPath or size, stops
     * parsing there and skips the sort. The caller then gets the entries read so far, in stored
     * order.
     */
    public static List<InterestApp> loadInterestList(Context context) {
        System.currentTimeMillis();
        int i = 0;
        String json = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0)
                .getString("interest_list", "[]");
        ArrayList<InterestApp> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                InterestApp app = new InterestApp("", "");
                app.md5 = object.getString("md5");
                app.apkPath = object.getString("apkPath");
                app.size = object.getLong("size");
                list.add(app);
            }
            Collections.sort(list, new InterestAppComparator());
        } catch (JSONException ignored) {
        }
        return list;
    }

    /**
     * The factory ignores its input and returns the same ApiKeyRequest instance, built once from
     * name and version, on every call.
     */
    public static Component<?> createVersionComponent(String name, String version) {
        ApiKeyRequest request = new ApiKeyRequest(name, version);
        Component.Builder builder = Component.builder(ScanService.class);
        builder.type = 1;
        builder.factory((ComponentFactory<Object>) input -> request);
        return builder.build();
    }

    public static void logFirebaseEvent(String event) {
        Bundle bundle = new Bundle();
        q21 eventLogger = FirebaseAnalytics.getInstance(LitePalApplication.getContext()).a.l.a.j();
        eventLogger.v("app", event, bundle, false, true, eventLogger.a_4.o.a());
    }

    /**
     * Always animates the widget's reveal property to the given circle. From API 21 it also runs
     * the framework reveal clip in parallel, from the current radius to endRadius, so the widget
     * must already hold a RevealInfo or IllegalStateException is thrown. The framework call takes
     * int centers, so fractions are truncated.
     */
    public static Animator createCircularReveal(CircularRevealWidget view, float centerX, float centerY, float endRadius) {
        ObjectAnimator animator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
        if (Build.VERSION.SDK_INT >= 21) {
            CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            float startRadius = revealInfo.radius;
            Animator reveal = ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator, reveal);
            return set;
        }
        return animator;
    }

    /**
     * Splits the results into granted and denied (0 is PERMISSION_GRANTED); grantResults must be
     * at least as long as permissions. Each receiver implementing PermissionCallbacks gets
     * onPermissionsGranted and onPermissionsDenied, each only when its list is non-empty. When
     * every permission was granted, no-argument methods annotated OnPermissionDenied with this
     * request code are invoked on the receiver.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == 0) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        for (Object receiver : receivers) {
            if (!granted.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty() && receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                Class type = receiver.getClass();
                boolean generated;
                // AndroidAnnotations subclasses end with "_"; look at the original class instead
                if (receiver.getClass().getSimpleName().endsWith("_")) {
                    try {
                        generated = Class.forName("org.androidannotations.api.view.HasViews").isInstance(receiver);
                    } catch (ClassNotFoundException e) {
                        generated = false;
                    }
                } else {
                    generated = false;
                }
                if (generated) {
                    type = type.getSuperclass();
                }
                // Walks up to Object, so annotated methods in superclasses run too. Private ones
                // are included because getDeclaredMethods lists them and setAccessible is applied.
                // A method with parameters throws RuntimeException instead of being skipped, and
                // failures inside invoke are logged while the search goes on.
                for (; type != null; type = type.getSuperclass()) {
                    for (Method method : type.getDeclaredMethods()) {
                        OnPermissionDenied annotation = method.getAnnotation(OnPermissionDenied.class);
                        if (annotation != null && annotation.value() == requestCode) {
                            if (method.getParameterTypes().length > 0) {
                                throw new RuntimeException(StringUtils.newBuilder("Cannot execute method ").append(method.getName())
                                        .append(" because it is non-void method and/or has input parameters.")
                                        .toString());
                            }
                            try {
                                if (!method.isAccessible()) {
                                    method.setAccessible(true);
                                }
                                method.invoke(receiver);
                            } catch (IllegalAccessException e) {
                                Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e);
                            } catch (InvocationTargetException e) {
                                Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses getEncodedCode. The input is lowercased first, so case is lost. Letters move back
     * two within a-z and digits back two within 0-9, wrapping: 'a' becomes 'y' and '1' becomes
     * '9'. Anything else is copied unchanged.
     */
    public static String decode(String text) {
        String source = text.toLowerCase();
        StringBuffer buffer = new StringBuffer();
        int length = source.length();
        for (int i = 0; i < length; i++) {
            int ch = source.charAt(i);
            // shift letters and digits back by two, wrapping around
            if (ch >= 97 && ch <= 122) {
                ch -= 2;
                ch = (char) ch;
                if (ch < 97) {
                    ch += 26;
                    ch = (char) ch;
                }
            }
            // A letter shifted back stays within 97..122, so this digit test cannot shift it
            // again.
            if (ch >= 48 && ch <= 57) {
                ch -= 2;
                ch = (char) ch;
                if (ch < 48) {
                    ch += 10;
                    ch = (char) ch;
                }
            }
            buffer.append((char) ch);
        }
        return buffer.toString();
    }

    /**
     * Uses the same type mapping as hasShortcut, plus an icon; an unknown type gives an empty
     * label and icon 0. From API 26 it returns early if a pinned shortcut already has the label as
     * id; otherwise it asks the launcher to pin one, with the confirmation sent to
     * ShortCutReceiver. Launchers without pin support get no request. Below 26 it sends the legacy
     * INSTALL_SHORTCUT broadcast only when the launcher database shows no match.
     */
    public static void addShortcut(Context context, int type) {
        Class targetClass = DesktopBoostActivity.class;
        String label;
        int iconRes;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            label = "";
                            iconRes = 0;
                        } else {
                            label = MyApplication.instance.getResources().getString(R.string.app_manager);
                            targetClass = ATppManagerActivity.class;
                            iconRes = R.drawable.shortcut_high_app;
                        }
                    } else {
                        label = MyApplication.instance.getResources().getString(R.string.junk_clean);
                        targetClass = JTActivity.class;
                        iconRes = R.drawable.shortcut_high_junks;
                    }
                } else {
                    label = MyApplication.instance.getResources().getString(R.string.battery_saver);
                    targetClass = DesktopBatteryActivity.class;
                    iconRes = R.drawable.shortcut_high_battery;
                }
            } else {
                label = MyApplication.instance.getResources().getString(R.string.cooler);
                targetClass = DesktopCoolerActivity.class;
                iconRes = R.drawable.shortcut_high_cpu;
            }
        } else {
            label = MyApplication.instance.getResources().getString(R.string.boost);
            targetClass = DesktopBoostActivity.class;
            iconRes = R.drawable.shortcut_high_boost;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager shortcutManager = (ShortcutManager) MyApplication.instance.getSystemService("shortcut");
            List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            for (int i = 0; i < pinnedShortcuts.size(); i++) {
                if (pinnedShortcuts.get(i).getId().equals(label)) {
                    return;
                }
            }
            if (shortcutManager.isRequestPinShortcutSupported()) {
                Intent intent = new Intent(MyApplication.instance, targetClass);
                intent.setAction("android.intent.action.VIEW");
                // From API 31 a PendingIntent must state its mutability, so 33554432
                // (FLAG_MUTABLE) is used there and 134217728 (FLAG_UPDATE_CURRENT) below. Request
                // code 0 with the same receiver intent matches one PendingIntent across calls.
                shortcutManager.requestPinShortcut(new ShortcutInfo.Builder(MyApplication.instance, label)
                        .setIcon(Icon.createWithResource(MyApplication.instance, iconRes)).setShortLabel(label).setIntent(intent)
                        .build(),
                        (Build.VERSION.SDK_INT >= 31
                        ? PendingIntent.getBroadcast(MyApplication.instance, 0,
                        new Intent(MyApplication.instance, ShortCutReceiver.class), 33554432)
                        : PendingIntent.getBroadcast(MyApplication.instance, 0,
                        new Intent(MyApplication.instance, ShortCutReceiver.class), 134217728)).getIntentSender());
            }
            return;
        }
        isShortcutInstalled(LitePalApplication.getContext(), label, createLaunchIntent(context, targetClass));
        if (!isShortcutInstalled(LitePalApplication.getContext(), label, createLaunchIntent(context, targetClass))) {
            Context appContext = LitePalApplication.getContext();
            Intent launchIntent = createLaunchIntent(context, targetClass);
            Bitmap bitmap = BitmapFactory.decodeResource(LitePalApplication.getContext().getResources(), iconRes);
            Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // "duplicate" false asks the launcher not to add a second copy with the same name and
            // intent.
            installIntent.putExtra("duplicate", false);
            installIntent.putExtra("android.intent.extra.shortcut.NAME", label);
            installIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
            installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
            appContext.sendBroadcast(installIntent);
        }
    }

    /**
     * Prefers deleting the MediaStore row for the exact _data path, which removes the file along
     * with its gallery entry. When no row matches or the cursor is null, the file is deleted
     * directly through FileHelper. The cursor is closed in finally, whichever branch runs.
     */
    public static void deleteImage(String path) {
        Cursor cursor = MediaStore.Images.Media.query(MyApplication.instance.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                MyApplication.instance.getContentResolver().delete(uri, null, null);
            } else {
                File file = new File(path);
                if (file.exists()) {
                    FileHelper.delete(file);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A null or empty url returns false without starting anything. NEW_TASK lets a non-activity
     * context start the viewer. Any failure to start, such as no app handling the scheme, is
     * printed and returns false.
     */
    public static boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * KotlinVersion is resolved at run time; without the Kotlin standard library,
     * NoClassDefFoundError is caught and null returned.
     */
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

    public static void closeQuietly(StateHolder holder) {
        if (holder != null && !holder.isReady()) {
            holder.reset();
        }
    }

    /**
     * Maps the integer values of the tintMode XML attribute: 3 src_over, 5 src_in, 9 src_atop, 14
     * multiply, 15 screen, 16 add. So 9 gives SRC_ATOP, and any other value, such as 7, gives
     * defaultMode.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return defaultMode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Math.hypot avoids overflow from squaring large differences; (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Writes each entry as {md5, apkPath, size} and replaces the whole "interest_list" value with
     * commit, which blocks until written. A null entry is logged and stored as an empty object,
     * where loadInterestList stops reading because md5 is missing.
     */
    public static void saveInterestList(Context context, List<InterestApp> apps) {
        System.currentTimeMillis();
        JSONArray array = new JSONArray();
        for (InterestApp app : apps) {
            try {
                JSONObject object = new JSONObject();
                if (app == null) {
                    Log.e("TL", "appInfo is null");
                } else {
                    object.put("md5", app.md5);
                    object.put("apkPath", app.apkPath);
                    object.put("size", app.size);
                }
                array.put(object);
            } catch (JSONException ignored) {
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0).edit();
        editor.putString("interest_list", array.toString());
        editor.commit();
        System.currentTimeMillis();
    }

    // stack blur: a horizontal pass over every row, then a vertical pass over every column
    public static Bitmap blur(Bitmap source, int radius, boolean canReuse) {
        // Stack blur: each output channel is a weighted average over 2*radius+1 neighbours, with
        // weights rising to radius+1 at the centre. Running sums keep the cost per pixel
        // independent of radius. canReuse true blurs source in place, which needs a mutable
        // bitmap; false blurs a mutable copy. A radius below 1 returns null after any copy was
        // made. The horizontal pass ignores alpha, and the vertical pass keeps each pixel's
        // original alpha.
        Bitmap bitmap;
        if (canReuse) {
            bitmap = source;
        } else {
            bitmap = source.copy(source.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // div is the window width: radius 2 gives div 5 and weights 1, 2, 3, 2, 1.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] offsets = new int[Math.max(width, height)];
        int halfDiv = div + 1 >> 1;
        // The weights always sum to (radius + 1) squared, 9 for radius 2, so divTable[s] is s
        // divided by that total. Its 256 times divSquared entries cover the largest sum, 255 times
        // the total, so for radius 2 a sum of 1800 maps to 200.
        int divSquared = halfDiv * halfDiv;
        int divTableSize = divSquared * 256;
        int[] divTable = new int[divTableSize];
        for (int i = 0; i < divTableSize; i++) {
            divTable[i] = i / divSquared;
        }
        int[] dimensions = new int[2];
        dimensions[1] = 3;
        dimensions[0] = div;
        // Ring buffer of div RGB triples holding the current window; stackPointer marks the centre
        // slot.
        int[][] stack = (int[][]) Array.newInstance(int.class, dimensions);
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            // Fills the window for this row. Positions left of 0 repeat the first pixel and
            // positions past maxX the last, so edges are padded by clamping. outSum collects the
            // centre and left half, inSum the right half.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index];
                int[] entry = stack[k + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(k);
                redSum = entry[0] * weight + redSum;
                greenSum = entry[1] * weight + greenSum;
                blueSum = entry[2] * weight + blueSum;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                // After writing this pixel the window slides right. The left half's total leaves
                // the sum, and the oldest pixel leaves outSum; its slot takes the incoming pixel,
                // which joins inSum. The pixel becoming the centre moves from inSum to outSum.
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (y == 0) {
                    // The clamped right-edge offsets are the same for every row, so they are
                    // computed on the first row only and reused.
                    offsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowOffset + offsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer % div];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                index++;
            }
            rowOffset += width;
        }
        // Vertical pass over the horizontally blurred channel arrays, with the same sliding window
        // running down columns.
        for (int x = 0; x < width; x++) {
            int k = -radius;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // yOffset starts radius rows above the top, where Math.max clamps to row 0, and stops
            // advancing at the last row, so top and bottom are both padded by clamping.
            int yOffset = k * width;
            int redSum = 0;
            int greenSum = 0;
            for (; k <= radius; k++) {
                int position = Math.max(0, yOffset) + x;
                int[] entry = stack[k + radius];
                entry[0] = reds[position];
                entry[1] = greens[position];
                entry[2] = blues[position];
                int weight = radiusPlusOne - Math.abs(k);
                redSum = reds[position] * weight + redSum;
                greenSum = greens[position] * weight + greenSum;
                blueSum = blues[position] * weight + blueSum;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (k < maxY) {
                    yOffset += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                // The ~0xffffff mask keeps the original alpha byte while the blurred RGB is
                // written over the rest.
                pixels[position] = pixels[position] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // Row offsets are computed in the first column and reused for every other
                    // column.
                    offsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source2 = offsets[y] + x;
                entry[0] = reds[source2];
                entry[1] = greens[source2];
                entry[2] = blues[source2];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                position += width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Adds a ValueAnimator from 0 to 0 as the first entry, lasting as long as the longest start
     * delay plus duration: children of 100 ms delay plus 300 ms and of 500 ms give 500 ms. The
     * caller's list is modified, so it must be mutable, and afterwards it holds the extra
     * animator.
     */
    public static void playTogether(AnimatorSet set, List<Animator> animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // a no-op animator that keeps the set running for the longest child
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        animators.add(0, placeholder);
        set.playTogether(animators);
    }

    /**
     * Multiplies by the application's display density without rounding: 16 dp at density 2.75
     * gives 44 px.
     */
    public static float dpToPx(float dp) {
        return dp * MyApplication.instance.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a form-encoded POST and enqueues it asynchronously, with the response going to
     * PostCallback under logTag. Each key and value is percent-encoded against the listed
     * characters, and field order follows HashMap iteration, which is unspecified. A null key or
     * value, or any other exception while building, is swallowed and nothing is sent. A null tag
     * removes any Object tag; otherwise tag is stored under Object.class.
     */
    public static void postForm(WebClient client, HashMap<String, String> params, Object tag, String url, String logTag) {
        try {
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Objects.requireNonNull(key, "name == null");
                Objects.requireNonNull(value, "value == null");
                names.add(UrlEncoder.canonicalize(key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                values.add(UrlEncoder.canonicalize(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
            }
            FormContent form = new FormContent(names, values);
            WebRequest.Builder builder = new WebRequest.Builder();
            builder.url(url);
            if (tag == null) {
                builder.tags.remove(Object.class);
            } else {
                if (builder.tags.isEmpty()) {
                    builder.tags = new LinkedHashMap<>();
                }
                builder.tags.put(Object.class, Object.class.cast(tag));
            }
            builder.method("POST", form);
            WebRequest request = builder.build();
            WebCall call = new WebCall(client, request, false);
            call.eventListener = ((ListenerFactory) client.eventListenerFactory).listener;
            call.enqueue(new PostCallback(logTag));
        } catch (Exception ignored) {
        }
    }

    public static void ensureNotificationCollector(Context context) {
        SharedPreferences prefs = AppPreferences.getInstance().sharedPreferences;
        boolean running = false;
        // Acts only when the notification cleaner switch is on and the listener is enabled. If
        // JunkOkGood is not running in this process, it disables and re-enables the component
        // (states 2 and 1) and starts the service. Flag 1 is DONT_KILL_APP, so the toggle does not
        // stop this app.
        if (prefs.getBoolean("notification_cleaner_switch_key", false) && JunkOkGood.isListenerEnabled(MyApplication.instance)) {
            if (JunkOkGood.isListenerEnabled(MyApplication.instance)) {
                ComponentName collector = new ComponentName(context, JunkOkGood.class.getName());
                String message = "ensureCollectorRunning collectorComponent: " + collector;
                List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService("activity"))
                        .getRunningServices(Integer.MAX_VALUE);
                if (runningServices == null) {
                    return;
                }
                for (ActivityManager.RunningServiceInfo info : runningServices) {
                    // Both the component and the pid must match, so the same service running in
                    // another process does not count.
                    if (info.service.equals(collector) && info.pid == android.os.Process.myPid()) {
                        running = true;
                    }
                }
                if (running) {
                    return;
                }
                // toggle the component so the system rebinds the listener
                ComponentName component = new ComponentName(context, JunkOkGood.class.getName());
                PackageManager packageManager = context.getPackageManager();
                packageManager.setComponentEnabledSetting(component, 2, 1);
                packageManager.setComponentEnabledSetting(component, 1, 1);
                context.startService(new Intent(context, JunkOkGood.class));
            } else {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Subtracts n from the outstanding count with a compare-and-set loop and returns the new
     * remaining value, while addRequested returns the old one: 10 minus 4 stores and returns 6.
     * Long.MAX_VALUE means unbounded and is never decreased.
     */
    public static long produced(AtomicLong requested, long n) {
        long current;
        long updated;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            updated = current - n;
            // Producing more than was requested is reported through RxJavaPlugins, and the counter
            // is clamped at 0 instead of going negative.
            if (updated < 0L) {
                RxJavaPlugins.onError(new IllegalStateException(StringUtils.concatLong("More produced than requested: ", updated)));
                updated = 0L;
            }
        } while (!requested.compareAndSet(current, updated));
        return updated;
    }

    /**
     * Returns everything after the last "/": "/a/b/c.txt" gives "c.txt". A path without "/" comes
     * back whole because lastIndexOf returns -1, and one ending in "/" gives "".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Fills the custom layout's title, message and button text, then posts it under the fixed id
     * 315412, so each call replaces the previous notification of this kind. The setFlag values
     * match Notification.FLAG_AUTO_CANCEL (16, set, so a tap dismisses it) and FLAG_ONGOING_EVENT
     * (2, cleared, so it can be swiped away). Failures in notify are swallowed.
     */
    public static void showRemoteNotification(Context context, int icon, PendingIntent contentIntent, String title, String message, String button) {
        String packageName = context.getPackageName();
        RemoteViews views = new RemoteViews(packageName, R.layout.notify_ram_clean_layout);
        views.setTextViewText(org.litepal.R.id.title, title);
        views.setTextViewText(R.id.msg, message);
        views.setTextViewText(R.id.button, button);
        ErrorLogger.prepareNotificationChannel();
        NotificationBuilder builder = new NotificationBuilder(context, "notification");
        builder.notification.icon = icon;
        String ticker = context.getResources().getString(R.string.notify_ram_content);
        builder.notification.tickerText = NotificationBuilder.limitLength(ticker);
        builder.setFlag(16, true);
        builder.setFlag(2, false);
        builder.contentView = views;
        builder.contentIntent = contentIntent;
        try {
            ((NotificationManager) context.getSystemService("notification")).notify(315412, builder.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * "/a/b/c.txt" gives "/a/b", "c.txt" without any "/" comes back whole, "/c.txt" gives "", and
     * null or empty input gives "".
     */
    public static String getParentPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            return path.contains("/") ? path.substring(0, path.lastIndexOf("/")) : path;
        }
        return "";
    }

    // asset bytes are stored XOR-masked
    public static Bitmap loadAssetBitmap(Context context, String name) {
        // Reads one byte at a time and XORs each with 0x2333; the byte cast keeps only the low 8
        // bits, so only the 0x33 part changes the data. The result is decoded as an image. An
        // IOException returns null, as does data BitmapFactory cannot decode.
        ArrayList<Byte> list = new ArrayList<>();
        Bitmap bitmap = null;
        try {
            InputStream stream = context.getApplicationContext().getAssets().open(name);
            int read;
            while ((read = stream.read()) > -1) {
                list.add(Byte.valueOf((byte) (read ^ 0x2333)));
            }
            byte[] bytes = new byte[list.size()];
            Iterator<Byte> iterator = list.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                bytes[i] = iterator.next();
                i++;
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, list.size());
            stream.close();
            return bitmap;
        } catch (IOException ignored) {
        }
        return bitmap;
    }

    /**
     * Uses 1024 steps and one decimal, unlike formatSize's 900 threshold: 1536 bytes gives "1.5
     * KB" and 1,572,864 bytes gives "1.5 MB". Negative input keeps the initial "0 KB".
     */
    public static String formatSizeKb(long bytes) {
        float kb = bytes * 1.0F / 1024.0F;
        float mb = kb / 1024.0F;
        float gb = mb / 1024.0F;
        String unit = "KB";
        String value = "0";
        if (!(kb < 0.0F)) {
            if (kb < 1024.0F) {
                value = String.format("%.1f", Float.valueOf(kb));
            } else if (mb < 1024.0F) {
                value = String.format("%.1f", Float.valueOf(mb));
                unit = "MB";
            } else if (gb < 1024.0F) {
                value = String.format("%.1f", Float.valueOf(gb));
                unit = "GB";
            } else {
                unit = "MB";
            }
        }
        return StringUtils.concat(value, " ", unit);
    }

    /**
     * If every permission is already granted, the system is not asked. An all-granted result goes
     * to helper.host through onRequestPermissionsResult, so the granted callbacks run the same
     * way. Otherwise a rationale dialog with OK and Cancel appears if any permission needs one, or
     * else the system request is made directly. A null rationale uses R.string.rationale_ask.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        PermissionHelper helper = PermissionHelper.newInstance(activity);
        String rationaleText = rationale == null ? helper.getContext().getString(R.string.rationale_ask) : rationale;
        String positive = helper.getContext().getString(android.R.string.ok);
        String negative = helper.getContext().getString(android.R.string.cancel);
        String[] perms = permissions.clone();
        boolean granted = hasPermissions(helper.getContext(), perms.clone());
        boolean showRationale = true;
        if (!granted) {
            String[] requested = perms.clone();
            int length = requested.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    showRationale = false;
                    break;
                }
                if (helper.shouldShowRationale(requested[i])) {
                    break;
                }
                i++;
            }
            if (showRationale) {
                helper.showRationale(rationaleText, positive, negative, -1, requestCode, requested);
                return;
            }
            helper.requestPermissions(requestCode, requested);
            return;
        }
        Object host = helper.host;
        String[] requested = perms.clone();
        int[] results = new int[requested.length];
        for (int i = 0; i < requested.length; i++) {
            results[i] = 0;
        }
        onRequestPermissionsResult(requestCode, requested, results, host);
    }

    /**
     * The width passed into the format is two hex digits per byte, so leading zero bytes survive:
     * {0x00, 0x0F} gives "000F" in uppercase.
     */
    public static String toHex(byte[] bytes) {
        BigInteger value = new BigInteger(1, bytes);
        return String.format(StringUtils.buildString(StringUtils.newBuilder("%0"), bytes.length << 1, "X"), value);
    }

    /**
     * Rounds up to a power of two: 5 gives 8 and 8 stays 8. 1 and 0 both give 1, because Java
     * takes the shift count modulo 32. Inputs above 2^30 give Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Same thresholds and formatting as formatSize, so both return equal results for the same
     * input.
     */
    public static SizeText formatSizeText(Context context, long bytes) {
        if (context == null) {
            return new SizeText("KB", "0.00", 0.0F);
        }
        float size = bytes;
        int unitRes = R.string.byte_short;
        if (size > 900.0F) {
            unitRes = R.string.kilo_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.mega_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.giga_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.tera_byte_short;
            size /= 1024.0F;
        }
        if (size > 900.0F) {
            unitRes = R.string.peta_byte_short;
            size /= 1024.0F;
        }
        try {
            String value = size < 1.0F ? String.format("%.2f", Float.valueOf(size))
                    : size < 10.0F ? String.format("%.2f", Float.valueOf(size))
                    : size < 100.0F ? String.format("%.1f", Float.valueOf(size)) : String.format("%.0f", Float.valueOf(size));
            float rounded = (int) (size * 100.0F) / 100.0F;
            return new SizeText(context.getApplicationContext().getString(unitRes), value, rounded);
        } catch (Exception ext) {
            return new SizeText("KB", "0.00", 0.0F);
        }
    }

    /**
     * commit blocks the calling thread until the value is written, unlike apply.
     */
    public static void putPrefInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Meant for non-negative inputs, where overflow wraps the sum negative. That case becomes
     * Long.MAX_VALUE, as Long.MAX_VALUE - 1 plus 5 does.
     */
    public static long addSaturated(long a, long b) {
        long sum = a + b;
        return sum < 0L ? Long.MAX_VALUE : sum;
    }

    /**
     * A fraction of 0 gives start and 1 gives end, 0.25 between 0 and 100 gives 25, and fractions
     * outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0F - fraction) * start;
    }

    /**
     * 2xx and 4xx give 0. 3xx, 5xx and any code outside 200..499, such as 100 or -1, give 1.
     */
    public static int getStatusCategory(int code) {
        if (code >= 200 && code <= 299) {
            return 0;
        }
        if (code >= 300 && code <= 399) {
            return 1;
        }
        if (code >= 400 && code <= 499) {
            return 0;
        }
        return 1;
    }

    /** Disposes the subscription if there is one and it is still live. */
    public static void disposeQuietly(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Gives each listed app its row subtitle: version name and last-update date. */
    public static void processAppList(List<AppInfo> apps) {
        // Every entry's subtitle is overwritten: versionName "1.2" with a null date gives "v1.2  "
        // with two trailing spaces, and a null field contributes nothing.
        for (AppInfo app : apps) {
            String version = app.versionName == null ? "" : "v" + app.versionName + "  ";
            app.subtitle = version + (app.updateDate == null ? "" : app.updateDate);
        }
    }
}
