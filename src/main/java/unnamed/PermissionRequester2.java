/*
 * Requests runtime permissions from an Activity, with a fallback path for API levels below 23. On
 * 23 and later it first passes the request code to an activity that implements
 * PreMarshmallowCallback, then calls Activity.requestPermissions, whose answer comes back through
 * the activity's normal callback. Below 23 it posts a task to the main thread that asks
 * PackageManager for each permission's state and passes the results to a PermissionResultCallback
 * activity. An activity without that interface gets no answer there.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

public class PermissionRequester2 extends BasePermissionHelper {
    public static final int DEFAULT_CODE = 0;

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface PreMarshmallowCallback {
        void onPermissionRequested(int requestCode);
    }

    /**
     * Below API 23 there is no rationale to show, so the method returns false.
     */
    public static boolean shouldShowRationale(Activity host, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return host.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    /**
     * Any null or empty entry throws IllegalArgumentException before anything is requested; an
     * empty array passes this check.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(StringUtils.buildMessage(StringUtils.createBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof PreMarshmallowCallback) {
                ((PreMarshmallowCallback) activity).onPermissionRequested(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionResultCallback) {
            // Before runtime permissions, report the install-time grant state
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int length = permissions.length;
                    for (int i = 0; i < length; i++) {
                        // Each entry is PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), in the
                        // same order as the permissions.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }
}
