package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.lorlebex.antivirus.base.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes, unit conversions and the clock texts of the lock screen. The conversions without a
 * context use MyApplication.instance, which must already be set.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Scaled pixels to whole pixels, rounded: 14 sp at a scaled density of 2.0 gives 28. */
    public static int spToPx(float sp) {
        DisplayMetrics metrics = MyApplication.instance.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5F);
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(float dp) {
        return (int) (dp * MyApplication.instance.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** Width of the area the app draws in, in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the area the app draws in, in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full width of the display, system bars included, as a screen capture needs it. */
    public static int getWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** Full height of the display, system bars included. */
    public static int getHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics();
        }
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** The Play Store page of this app. */
    public static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** The time of day as the user's 12/24-hour setting shows it, such as "09:41" or "9:41". */
    public static String getCurrentTime(Context context) {
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Today's weekday, month and day in the user's language, such as "Monday, June 3". */
    public static String getCurrentDate(Context context) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd");
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
