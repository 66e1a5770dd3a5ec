package com.lorlebex.antivirus.notificationtoggle.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlebex.antivirus.base.easypermissions.AppSettingsDialog;
import com.lorlebex.antivirusfree.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.LightController;
import unnamed.PermissionCallbacks;
import unnamed.TorchSetRunnable;
import unnamed.ToggleNotifications;

/**
 * Short-lived activity that toggles the torch once and then finishes. It needs CAMERA and receives
 * permission results through PermissionCallbacks.
 */
public class TorchActivity extends BaseActivity implements PermissionCallbacks {

    /**
     * Static so the on/off state outlives each instance of this activity. toggleTorch flips it on
     * every call.
     */
    public static boolean torchEnabled = false;

    public LightController torchController;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial shows the app-settings dialog; any other denial just closes.
        if (CommonUtils.somePermissionPermanentlyDenied(TorchActivity.this, perms)) {
            String rationale = null;
            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(R.string.rationale_ask_again);
            }
            String title = null;
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.title_settings_dialog);
            }
            String positiveText = null;
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = getString(android.R.string.ok);
            }

            String negativeText = null;

            if (TextUtils.isEmpty(negativeText)) {
                negativeText = getString(android.R.string.cancel);
            }

            // Must match the code checked in onActivityResult, because the settings round trip
            // returns with it.
            int requestCoder = 16061;

            new AppSettingsDialog(TorchActivity.this, -1, rationale, title, positiveText, negativeText, requestCoder, null).show();
        } else {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        finish();
        toggleTorch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a return from the settings dialog can toggle the torch, and only if CAMERA is now
        // held. Every other path just closes.
        if (requestCode == 16061) {

            if (CommonUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
                toggleTorch();
                finish();
            } else {
                finish();
            }

        } else {
            finish();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torch);

        if (CommonUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            toggleTorch();
            finish();
        } else {

            // Requests with code 8999. The answer arrives in onRequestPermissionsResult and
            // reaches the callbacks above through dispatchPermissionResult.
            CommonUtils.requestPermissions(
                    this,
                    getResources().getString(R.string.space_permission),
                    8999,
                    Manifest.permission.CAMERA);
            }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CommonUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, TorchActivity.this);
    }


    /**
     * Both branches fetch the controller and open the legacy camera lazily, on the first call per
     * instance.
     */
    public final void toggleTorch() {

        if (torchEnabled) {
            // turn off light
            if (torchController == null) {
                torchController = LightController.getInstance();
                torchController.openCameraLegacy();
            }

            // State 0 marks off. It is set on this thread before the off runnable is queued on
            // LightController.handler.
            torchController.state = 0;
            LightController.handler.post(new TorchSetRunnable(torchController, false));
            torchEnabled = false;
            ToggleNotifications.updateTorchIcon(false);
        } else {
            // turn on light
            if (torchController == null) {
                torchController = LightController.getInstance();
                torchController.openCameraLegacy();
            }

            // State 1 marks on. Skipping the post when it is already 1 avoids queueing a second
            // on-runnable.
            if (torchController.state != 1) {
                torchController.state = 1;
                LightController.handler.post(new TorchSetRunnable(torchController, true));
            }
            torchEnabled = true;
            ToggleNotifications.updateTorchIcon(true);
        }
    }
}
