/*
 * Guide screen for the notification cleaner. waitingForSettings is read and cleared only in
 * onResume. When it was set and this app's notification listener is found enabled, the activity
 * turns the cleaner switch on, calls CommonUtils.ensureNotificationCollector and replaces itself
 * with the list screen.
 */
package com.lorlebex.antivirus.notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.TextView;

import com.lorlebex.antivirus.notification.JunkOkGood;
import com.lorlebex.antivirusfree.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.GuideTouchListener;
import unnamed.StatusBarHelper;

public class NotificationGuideActivity extends BaseActivity {

    public TextView cleanButton;
    public boolean waitingForSettings;
    public Handler handler = new Handler();
    public Animation animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_guide_layout);

        int red = getResources().getColor(R.color.applock_red);

        try {
            StatusBarHelper.setStatusBarColor(this, red);
        } catch (Exception e) {
        }

        cleanButton = (TextView) findViewById(R.id.btn_clean_now);
        cleanButton.setOnTouchListener(new GuideTouchListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending posts on the handler so none run after the activity is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before checking, so if the listener is still disabled, a later
        // resume does nothing until the flag is set again.
        if (waitingForSettings) {
            waitingForSettings = false;

            if (JunkOkGood.isListenerEnabled(getApplicationContext())) {

                // A launch with from=menu_notification stays on this screen even once the listener
                // is enabled; a null intent counts as not from the menu.
                if (getIntent() == null ||
                        !"menu_notification".equals(getIntent().getStringExtra("from"))) {

                    AppPreferences.getInstance().editor.putBoolean("notification_cleaner_switch_key", true).commit();
                    CommonUtils.ensureNotificationCollector(NotificationGuideActivity.this);

                    Intent i = new Intent(getApplicationContext(), NotificationListActivity.class);
                    startActivity(i);
                    finish();

                }
            }
        }
    }
}
