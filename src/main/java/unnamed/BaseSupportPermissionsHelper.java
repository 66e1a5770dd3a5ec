package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Permission helper for AndroidX hosts: the rationale is a PermissionDialogFragment in the host's
 * support fragment manager, shown once at a time.
 */
public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {
    public static final String TAG = "RationaleDialogFragmentCompat";

    public BaseSupportPermissionsHelper(T host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();

    @Override
    public void showRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof PermissionDialogFragment || fragmentManager.isStateSaved()) {
            return;
        }
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
        dialogFragment.setArguments(new PermissionDialogData(positiveButton, negativeButton, rationale, theme, requestCode, perms).toBundle());
        dialogFragment.show(fragmentManager, TAG);
    }
}
