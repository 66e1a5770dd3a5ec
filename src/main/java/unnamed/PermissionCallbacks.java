/*
 * Callback pair that reports, for each request code, which permissions were granted and which were
 * denied.
 */
package unnamed;

import java.util.List;

public interface PermissionCallbacks
        extends PermissionRequester2.PermissionResultCallback {

    void onPermissionsGranted(int requestCode, List<String> permissions);

    void onPermissionsDenied(int requestCode, List<String> permissions);
}
