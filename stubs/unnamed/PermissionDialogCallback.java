// Stand-in for EasyPermissions' RationaleDialogClickListener (renamed copy's dependency): OK asks the host for the permissions, Cancel reports them denied.
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

public class PermissionDialogCallback implements DialogInterface.OnClickListener {
    public final Object host;
    public final PermissionDialogData data;
    public final PermissionCallbacks callbacks;

    public PermissionDialogCallback(PermissionDialogFragment dialogFragment, PermissionDialogData data, PermissionCallbacks callbacks) {
        this.host = dialogFragment.getParentFragment() != null ? dialogFragment.getParentFragment() : dialogFragment.getActivity();
        this.data = data;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(data.permissions, data.requestCode);
            } else if (host instanceof Activity) {
                PermissionHelper.newInstance((Activity) host).requestPermissions(data.requestCode, data.permissions);
            } else {
                throw new IllegalStateException("Host must be an Activity or Fragment!");
            }
        } else if (callbacks != null) {
            callbacks.onPermissionsDenied(data.requestCode, Arrays.asList(data.permissions));
        }
    }
}
