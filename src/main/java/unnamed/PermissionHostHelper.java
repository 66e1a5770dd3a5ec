/*
 * A permission helper whose only real work is finding a Context for its generic host. It checks
 * the host type in a fixed order and treats anything it does not recognize as an error.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * Per its exception messages, this is for hosts below API 23. Both request methods always throw,
 * and shouldShowRationale always returns false.
 */
public class PermissionHostHelper<T> extends PermissionHelper<T> {

    public PermissionHostHelper(T host) {
        // The superclass stores the host; getContext below reads it back as host.
        super(host);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        return false;
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void showRationale(String rationale,
                                                                String positiveButton,
                                                                String negativeButton,
                                                                int theme,
                                                                int requestCode,
                                                                String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context getContext() {
        // Checked in this order: an Activity is its own context, an androidx Fragment gives
        // getContext (null when not attached), and a platform Fragment gives its Activity. Any
        // other host, including null, throws.
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) host).getContext();
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        } else {
            throw new IllegalStateException("Unknown host: " + host);
        }
    }
}
