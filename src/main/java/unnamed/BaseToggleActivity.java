package unnamed;

import android.Manifest;
import android.content.Intent;

import com.lorlebex.antivirus.base.easypermissions.AppSettingsDialog;
import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Base of the toggle bar's settings screen. The camera toggle needs the CAMERA permission: when
 * the request (code 7766) is granted, or the user allowed it on the app's settings screen, the
 * camera toggle is tapped again through triggerCameraToggle. A permanently refused permission
 * brings up the dialog that leads to the app's settings.
 */
public abstract class BaseToggleActivity extends BaseActivity implements PermissionCallbacks {

    public static final int REQUEST_CAMERA = 7766;
    public static final int REQUEST_APP_SETTINGS = 16061;

    /** Enables the camera toggle once CAMERA is held. */
    public abstract void triggerCameraToggle();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommonUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_CAMERA && permissions.contains(Manifest.permission.CAMERA)) {
            triggerCameraToggle();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_CAMERA && CommonUtils.somePermissionPermanentlyDenied(this, permissions)) {
            new AppSettingsDialog(this, -1, getString(R.string.rationale_ask_again), getString(R.string.title_settings_dialog),
                    getString(android.R.string.ok), getString(android.R.string.cancel), REQUEST_APP_SETTINGS, null).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS && CommonUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            triggerCameraToggle();
        }
    }
}
