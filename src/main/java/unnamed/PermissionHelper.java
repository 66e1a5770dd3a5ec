package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The app's EasyPermissions helper: asks for runtime permissions through its host (an Activity or a
 * Fragment), showing a rationale first when the system says one is due.
 */
public abstract class PermissionHelper<T> {
    public final T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    /**
     * Below API 23 permissions are granted at install time and the low-API helper is used.
     */
    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        if (Build.VERSION.SDK_INT < 23) {
            return new PermissionHostHelper<>(host);
        }
        if (host instanceof AppCompatActivity) {
            return new PermissionRequester((AppCompatActivity) host);
        }
        return new ActivityPermissionHelper(host);
    }

    public static PermissionHelper<Fragment> newInstance(Fragment host) {
        if (Build.VERSION.SDK_INT < 23) {
            return new PermissionHostHelper<>(host);
        }
        return new FragmentPermissionHelper(host);
    }

    public T getHost() {
        return host;
    }

    /**
     * Shows the rationale when any permission asks for one, else requests them all at once.
     */
    public void requestPermissions(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        for (String perm : perms) {
            if (shouldShowRationale(perm)) {
                showRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
                return;
            }
        }
        requestPermissions(requestCode, perms);
    }

    /**
     * A denied permission for which no rationale is due was denied with "don't ask again".
     */
    public boolean permissionPermanentlyDenied(String perm) {
        return !shouldShowRationale(perm);
    }

    public boolean somePermissionPermanentlyDenied(List<String> perms) {
        for (String perm : perms) {
            if (permissionPermanentlyDenied(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The framework host's fragment manager; null for hosts that have none.
     */
    public FragmentManager getFragmentManager() {
        return null;
    }

    /**
     * Framework hosts get a plain dialog: OK requests the permissions, Cancel reports them denied to
     * a host that implements PermissionCallbacks.
     */
    public void showRationale(String rationale, String positiveButton, String negativeButton, int theme, final int requestCode, final String... perms) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && fragmentManager.isDestroyed()) {
            return;
        }
        Context context = getContext();
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(context, theme) : new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(requestCode, perms);
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                })
                .show();
    }

    /**
     * Asks the system at once, without a rationale.
     */
    public abstract void requestPermissions(int requestCode, String... perms);

    public abstract boolean shouldShowRationale(String perm);

    public abstract Context getContext();
}
