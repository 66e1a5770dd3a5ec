/*
 * Wraps an Activity as a PermissionHelper. Permission requests and rationale checks go to
 * PermissionRequester2 with the activity as host. The activity also serves as the context and
 * supplies its framework FragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

public class ActivityPermissionHelper extends PermissionHelper<Activity> {
    public ActivityPermissionHelper(final Activity activity) {
        super(activity);
    }

    @Override public void requestPermissions(final int code, final String... perms) {
        // The request code moves to the last argument here, after the permission array.
        PermissionRequester2.requestPermissions(host, perms, code);
    }

    @Override public Context getContext() {
        return host;
    }

    @Override public boolean shouldShowRationale(final String perm) {
        return PermissionRequester2.shouldShowRationale(host, perm);
    }

    @Override public FragmentManager getFragmentManager() {
        return host.getFragmentManager();
    }
}
