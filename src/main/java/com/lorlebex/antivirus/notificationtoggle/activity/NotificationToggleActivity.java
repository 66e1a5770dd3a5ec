/*
 * Runs the notification-toggle setup screen. A master switch turns the toggle notification on or
 * off, and eleven text views act as toggles, each stored under its own preference key. Every
 * toggle tap goes through the listener from setupToggle. That listener skips repeated clicks,
 * limits the count, checks the camera permission and that a calendar app is installed, then stores
 * the new state, updates the saved count and posts the notification again. toggleCount is read
 * from preferences in onCreate and written back on every change, so the field and the stored
 * number move together. The underlined feedback text calls AppUtils.sendFeedback.
 */
package com.lorlebex.antivirus.notificationtoggle.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseToggleActivity;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.StatusBarHelper;
import unnamed.ToggleNotifications;

public class NotificationToggleActivity extends BaseToggleActivity {

   /**
    * Counts enabled toggles. It rises on enable and falls on disable.
    */
   public int toggleCount;
   public TextView feedbackView;
   public View muskLayout;
   public TextView selectNumView;
   public AppPreferences prefs;

   /**
    * Returns true when the package manager finds the package. A NameNotFoundException is logged
    * and gives false. The calendar check calls this with two package names.
    */
   public static boolean isPackageInstalled(NotificationToggleActivity activity, String pInfo) {
      PackageInfo info = null;
      try {
         info = activity.getPackageManager().getPackageInfo(pInfo, 0);
      } catch (PackageManager.NameNotFoundException e) {
         ErrorLogger.logError(e);
      }

      return info!=null;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.shortcut_activity);
      this.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            NotificationToggleActivity.this.finish();
         }
      });
      int color = this.getResources().getColor(R.color.main_blue);

      try {
         StatusBarHelper.setStatusBarColor(this, color);
      } catch (Exception e) {
         ;
      }

      this.muskLayout = this.findViewById(R.id.cl_musk);
      this.feedbackView = (TextView)this.findViewById(R.id.shortcut_feedback);
      // The feedback text is drawn underlined.
      this.feedbackView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      this.feedbackView.getPaint().setAntiAlias(true);
      // Linkify.ALL asks the TextView to turn web addresses, emails, phone numbers and map
      // addresses in the text into links.
      this.feedbackView.setAutoLinkMask(Linkify.ALL);

      try {
         this.feedbackView.setText(R.string.notification_toggle_feedback_short);
      } catch (Exception e) {
         // If setting the text fails with a message that mentions webview, the code retries
         // without map linking, keeping web, email and phone. A second failure leaves the
         // text unset.
         if(e.getMessage().contains("webview")) {
            this.feedbackView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
         }

         try {
            this.feedbackView.setText(R.string.notification_toggle_feedback_short);
         } catch (Exception retryError) {
            ;
         }
      }

      this.feedbackView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            int viewId = view.getId();
            if(!CommonUtils.isRepeatedClick(viewId)) {
               AppUtils.sendFeedback(NotificationToggleActivity.this);
            }
         }
      });
      this.selectNumView = (TextView)this.findViewById(R.id.iv_selet_num);
      // The select hint gets the fixed range "4-9" through the string's format argument.
      this.selectNumView.setText(this.getResources().getString(R.string.notification_toggle_select, new Object[]{"4-9"}));
      SwitchCompat shortcutSwitch = (SwitchCompat)this.findViewById(R.id.shortcut_switch);
      // Switching on stores true, hides the mask and posts the toggle notification. Switching off
      // stores false, shows the mask and cancels notifications 3154 and 3155. commit writes the
      // preference synchronously on the main thread.
      shortcutSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if(isChecked) {
               AppPreferences.getInstance().editor.putBoolean("screen_shot_switch", true).commit();
               NotificationToggleActivity.this.muskLayout.setVisibility(View.INVISIBLE);
               ToggleNotifications.showToggleNotification(MyApplication.instance);
            } else {
               AppPreferences.getInstance().editor.putBoolean("screen_shot_switch", false).commit();
               NotificationToggleActivity.this.muskLayout.setVisibility(View.VISIBLE);
               ToggleNotifications.cancelNotification(NotificationToggleActivity.this, 3154);
               ToggleNotifications.cancelNotification(NotificationToggleActivity.this, 3155);
            }

         }
      });
      this.prefs = AppPreferences.getInstance();
      // Restores how many toggles were enabled before; 0 when nothing was stored.
      this.toggleCount = this.prefs.sharedPreferences.getInt("screen_shot_number", 0);
      boolean switchOn;
      // With no stored value, the switch defaults to off only for the pro package name and to on
      // for every other package name. So a first run of any other build posts the notification
      // right away.
      if(this.getApplicationContext().getPackageName().equals("com.lorlebex.antivirus.pro")) {
         switchOn = AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch", false);
      } else {
         switchOn = AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch", true);
      }

      if(switchOn) {
         this.muskLayout.setVisibility(View.INVISIBLE);
         // The listener is already attached, so if this call changes the switch state, it also
         // runs the listener, which stores the value and posts the notification besides the call
         // below.
         shortcutSwitch.setChecked(true);
         ToggleNotifications.showToggleNotification(MyApplication.instance);
      } else {
         this.muskLayout.setVisibility(View.VISIBLE);
         shortcutSwitch.setChecked(false);
      }

      if(!CommonUtils.hasBluetooth()) {
         // INVISIBLE keeps the bluetooth toggle's space in the layout, and setupToggle below still
         // wires the toggle.
         this.findViewById(R.id.tv_bluetooth).setVisibility(View.INVISIBLE);
      }

      TextView screenshotView = (TextView)this.findViewById(R.id.tv_screenshot);
      if(Build.VERSION.SDK_INT >= 21) {
         screenshotView.setVisibility(View.VISIBLE);
      } else {
         // Below API 21 the screenshot toggle is hidden but keeps its place, and it is still wired
         // below.
         screenshotView.setVisibility(View.INVISIBLE);
      }

      // Each call binds one view id to one preference key. The same key goes to
      // prefs.isToggleEnabled and setToggleEnabled on click.
      this.setupToggle(R.id.tv_wifi, "com.lorlebex.antivirus.notification_wifi");
      this.setupToggle(R.id.tv_data, "com.lorlebex.antivirus.notification_data");
      this.setupToggle(R.id.tv_screenshot, "com.lorlebex.antivirus.notification_screenshot");
      this.setupToggle(R.id.tv_bluetooth, "com.good.notification_bluetooth");
      this.setupToggle(R.id.tv_camera, "com.lorlebex.antivirus.notification_camera");
      this.setupToggle(R.id.tv_clock, "com.lorlebex.antivirus.notification_clock");
      this.setupToggle(R.id.tv_calendar, "com.lorlebex.antivirus.notification_calendar");
      this.setupToggle(R.id.tv_apps, "com.lorlebex.antivirus.notification_apps");
      this.setupToggle(R.id.tv_file, "com.lorlebex.antivirus.notification_file");
      this.setupToggle(R.id.tv_browser, "com.lorlebex.antivirus.notification_browser");
      this.setupToggle(R.id.tv_picture, "com.lorlebex.antivirus.notification_picture");
   }

   @Override
   public void triggerCameraToggle() {
      this.findViewById(R.id.tv_camera).callOnClick();
   }

   /**
    * Wires one toggle. Its click handler flips the state stored under key. Its initial selected
    * look comes from the boolean stored under the same key, false when absent.
    */
   public final void setupToggle(int textId, final String key) {
      TextView toggleView = (TextView)this.findViewById(textId);
      toggleView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            int viewId = clicked.getId();
            if(!CommonUtils.isRepeatedClick(viewId)) {
               // Disabling is never blocked. The count is lowered only while it is above 0, so it
               // cannot go negative even if the stored number and the enabled keys disagree.
               if(NotificationToggleActivity.this.prefs.isToggleEnabled(key)) {
                  if(NotificationToggleActivity.this.toggleCount > 0) {
                     --NotificationToggleActivity.this.toggleCount;
                     NotificationToggleActivity.this.prefs.editor.putInt("screen_shot_number", NotificationToggleActivity.this.toggleCount).commit();
                  }

                  clicked.setSelected(false);
                  NotificationToggleActivity.this.prefs.setToggleEnabled(key, false);
                  ToggleNotifications.cancelNotification(NotificationToggleActivity.this, 3155);
                  ToggleNotifications.showToggleNotification(MyApplication.instance);
               } else {
                  // Enabling is refused once five or more toggles are on. With toggleCount 4 the
                  // tap goes through and the count becomes 5; with 5 the toast shows and nothing
                  // changes.
                  if(NotificationToggleActivity.this.toggleCount > 4) {
                     Toast.makeText(NotificationToggleActivity.this, NotificationToggleActivity.this.getResources().getString(R.string.notification_toggle_at_most, new Object[]{"9"}), Toast.LENGTH_SHORT).show();
                     return;
                  }

                  // Without camera permission the toggle is not turned on. A permission request
                  // with code 7766 is made, showing the space_permission rationale, and the tap
                  // ends there.
                  if(key.equals("com.lorlebex.antivirus.notification_camera") && !CommonUtils.hasPermissions(NotificationToggleActivity.this, "android.permission.CAMERA")) {
                     if(CommonUtils.hasPermissions(NotificationToggleActivity.this, "android.permission.CAMERA")) {
                        NotificationToggleActivity.this.triggerCameraToggle();
                     } else {
                        String rationale = NotificationToggleActivity.this.getResources().getString(R.string.space_permission);
                        CommonUtils.requestPermissions(NotificationToggleActivity.this, rationale, 7766, "android.permission.CAMERA");
                     }
                     return;
                  }

                  // The calendar toggle needs at least one of the two calendar packages installed.
                  // With neither, a long toast explains and the toggle stays off.
                  if(key.equals("com.lorlebex.antivirus.notification_calendar") && !NotificationToggleActivity.isPackageInstalled(NotificationToggleActivity.this, "com.android.calendar") && !NotificationToggleActivity.isPackageInstalled(NotificationToggleActivity.this, "com.google.android.calendar")) {
                     Toast.makeText(NotificationToggleActivity.this, NotificationToggleActivity.this.getResources().getString(R.string.notification_toggle_no_calendar), Toast.LENGTH_LONG).show();
                     return;
                  }

                  // The selected look, the stored flag and the saved count are all updated first.
                  // Then notification 3155 is cancelled and showToggleNotification runs again, as
                  // in the disable branch.
                  clicked.setSelected(true);
                  NotificationToggleActivity.this.prefs.setToggleEnabled(key, true);
                  ++NotificationToggleActivity.this.toggleCount;
                  NotificationToggleActivity.this.prefs.editor.putInt("screen_shot_number", NotificationToggleActivity.this.toggleCount).commit();
                  ToggleNotifications.cancelNotification(NotificationToggleActivity.this, 3155);
                  ToggleNotifications.showToggleNotification(MyApplication.instance);
               }

            }
         }
      });
      // Restores the selected look from the stored flag, so toggles turned on in an earlier
      // session show as selected.
      if(this.prefs.sharedPreferences.getBoolean(key, false)) {
         toggleView.setSelected(true);
      } else {
         toggleView.setSelected(false);
      }

   }
}
