/*
 * Drives the consent steps for screen capture. onCreate asks for storage access and, at the same
 * time, for capture consent. Storage access goes through the all-files settings screen on API 30
 * and up, or the storage runtime permission below that. Every answer, whether from
 * onActivityResult or the permission callbacks, records a state and calls checkCaptureReady. The
 * static ScreenCaptureService.isRunning flag is set when the flow starts and cleared on denial and
 * on finishing, so a second launch while a flow is open does nothing.
 */
package com.lorlebex.antivirus.notificationtoggle.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.lorlebex.antivirus.base.easypermissions.AppSettingsDialog;
import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;
import com.lorlebex.antivirus.notificationtoggle.screencapture.ScreenCaptureService;
import com.lorlebex.antivirusfree.R;

import java.util.List;

import unnamed.BasePermissionActivity;
import unnamed.CommonUtils;
import unnamed.PermissionCallbacks;
import unnamed.StatusBarHelper;

/**
 * Collects storage access and screen-capture consent, then starts FloatWindowsService with the
 * consent. Each state is 0 while unanswered, 1 when denied and 2 when granted.
 */
public class ScreenPermissionActivity extends BasePermissionActivity implements PermissionCallbacks {

   /**
    * Both states start at 0, unanswered, which checkCaptureReady treats as still waiting.
    */
   public int captureState;
   /**
    * Consent data from the capture screen, passed on to the service as the data extra.
    */
   public Intent captureIntent;
   public int storageState;
   private static final int REQUEST_MANAGE_MEDIA = 2345;
   public int grantedState = 2;
   public int deniedState = 1;
   private static final int REQUEST_PERMISSIONS = 16061;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      try {
         StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.transparent));
      } catch (Exception e) {
         ;
      }

      // Nothing runs while the flag is set; denials and finishing clear it again.
      if(!ScreenCaptureService.isRunning) {
         ScreenCaptureService.isRunning = true;
         if(Build.VERSION.SDK_INT >= 30) {
            if(!Environment.isExternalStorageManager()) {
               Intent intent = new Intent();
               intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
               // The settings screen's result returns with code 2345 and is read in
               // onActivityResult.
               this.startActivityForResult(intent, REQUEST_MANAGE_MEDIA);
            } else {
               this.storageState = grantedState;
               this.checkCaptureReady();
            }
         } else if(CommonUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.storageState = grantedState;
            this.checkCaptureReady();
         } else {
            String rationale = this.getResources().getString(R.string.space_permission);
            // The runtime request uses the same code 2345. Its answer arrives through
            // onRequestPermissionsResult and the PermissionCallbacks methods, not
            // onActivityResult.
            CommonUtils.requestPermissions(
                this, rationale, REQUEST_MANAGE_MEDIA, "android.permission.WRITE_EXTERNAL_STORAGE"
            );
         }

         // The capture request is made on every path in this block, so both requests are open at
         // once and may be answered in either order.
         this.startActivityForResult(((MediaProjectionManager)this.getSystemService("media_projection")).createScreenCaptureIntent(), 2333);
      }
   }

   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      // A permanent denial opens the app settings dialog with request code 16061, whose return is
      // handled in onActivityResult. Any other denial marks storage as denied at once.
      if(CommonUtils.somePermissionPermanentlyDenied(this, perms)) {
         String rationale;
         if(TextUtils.isEmpty((CharSequence)null)) {
            rationale = this.getString(R.string.rationale_ask_again);
         } else {
            rationale = null;
         }

         String title;
         if(TextUtils.isEmpty((CharSequence)null)) {
            title = this.getString(R.string.title_settings_dialog);
         } else {
            title = null;
         }

         String positiveButton;
         if(TextUtils.isEmpty((CharSequence)null)) {
            positiveButton = this.getString(17039370);
         } else {
            positiveButton = null;
         }

         String negativeButton;
         if(TextUtils.isEmpty((CharSequence)null)) {
            negativeButton = this.getString(17039360);
         } else {
            negativeButton = null;
         }

        new AppSettingsDialog(
            this, -1, rationale, title, positiveButton, negativeButton, REQUEST_PERMISSIONS, null
        ).show();
      } else {
         ScreenCaptureService.isRunning = false;
         this.storageState = this.deniedState;
         this.checkCaptureReady();
      }

   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      this.storageState = this.grantedState;
      this.checkCaptureReady();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode != 2345) {
         if(requestCode == 2333) {
            // Consent counts only with result code -1 and returned data. Anything else marks
            // capture as denied and clears the running flag.
            if(resultCode == -1 && data != null) {
               this.captureState = this.grantedState;
               this.captureIntent = data;
               this.checkCaptureReady();
            } else {
               this.captureState = this.deniedState;
               ScreenCaptureService.isRunning = false;
               this.checkCaptureReady();
            }
         } else if(requestCode == REQUEST_PERMISSIONS) {
            // Back from the app settings screen, the permission is checked again, since the user
            // may have changed it there.
            if(CommonUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
               this.storageState = this.grantedState;
               this.checkCaptureReady();
            } else {
               this.storageState = this.deniedState;
               this.checkCaptureReady();
            }
         }
      } else {
         // Back from the all-files access screen: the capture goes on once access was given.
         boolean granted = Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
               : CommonUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
         this.storageState = granted ? this.grantedState : this.deniedState;
         this.checkCaptureReady();
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Passes the raw results to CommonUtils, with this activity as the receiver of the
      // PermissionCallbacks methods.
      CommonUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   // Starts the capture service, handing it the consent, once storage and capture are both
   // granted; closes once both requests are answered.
   public final void checkCaptureReady() {
      // Example: storage 2 and capture 0 start nothing and keep waiting. When capture then becomes
      // 2, the service starts, and because both states are now non-zero, the flag is cleared and
      // the activity finishes. Storage 1 with capture 2 starts nothing and also finishes.
      if(this.storageState == this.grantedState && this.captureState == this.grantedState) {
         boolean running = ScreenCaptureService.isRunning;
         Intent serviceIntent = new Intent(this.getApplicationContext(), FloatWindowsService.class);
         serviceIntent.putExtra("resultCode", Activity.RESULT_OK);
         serviceIntent.putExtra("data", this.captureIntent);
         // The capture runs as a foreground service (type mediaProjection).
         if(Build.VERSION.SDK_INT >= 26) {
            this.startForegroundService(serviceIntent);
         } else {
            this.startService(serviceIntent);
         }
      }

      if(this.storageState != 0 && this.captureState != 0) {
         ScreenCaptureService.isRunning = false;
         this.finish();
      }

      if(this.storageState == this.deniedState && this.captureState == this.deniedState) {
         ScreenCaptureService.isRunning = false;
         this.finish();
      }

   }
}
