/*
 * Builds the settings screen from stored preferences and CommonUtils flags: it finds the rows and
 * switches, sets each switch's initial state, shades the memory row by the boost notification
 * flag, picks the memory threshold text, and hands the activity to a separate listener class for
 * each control. Each switch is checked before its listener is attached, so the initial setChecked
 * calls do not reach those listeners.
 */
package com.lorlebex.antivirus.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlebex.antivirusfree.R;

import unnamed.AntivirusIgnoreClickListener;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BoostNotificationToggleListener;
import unnamed.CommonUtils;
import unnamed.IgnoreClickListener;
import unnamed.LockSettingListener;
import unnamed.MemoryUseClickListener;
import unnamed.NotificationToggleListener;
import unnamed.StatusBarHelper;

public class MainSettingActivity extends BaseActivity {

    public LinearLayout smartLockLayout, ignoreLayout, memoryUseLayout, antivirusIgnoreLayout;
    public SwitchCompat lockSwitch, notificationSwitch, boostNotificationSwitch;
    public TextView memoryText,overText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_setting);

        int statusColor=getResources().getColor(R.color.main_blue);

        try {
            StatusBarHelper.setStatusBarColor(this, statusColor);
        }catch (Exception e){
            //do nothing
        }

        smartLockLayout = (LinearLayout)findViewById(R.id.ll_smartlcoker);
        ignoreLayout = (LinearLayout)findViewById(R.id.ll_ignore);
        lockSwitch = (SwitchCompat)findViewById(R.id.iv_switch);
        notificationSwitch = (SwitchCompat)findViewById(R.id.sc_notification_toggle);
        boostNotificationSwitch = (SwitchCompat)findViewById(R.id.sc_boost_notification);
        memoryText = (TextView)findViewById(R.id.tv_momery);
        overText = (TextView)findViewById(R.id.tv_over);
        memoryUseLayout = (LinearLayout)findViewById(R.id.ll_memory_use);
        antivirusIgnoreLayout = (LinearLayout)findViewById(R.id.ll_antivirus_ignore);

        // installation_time defaults to 0, so when it was never stored the six-hour wait below
        // counts as already passed.
        long installTime = AppPreferences.getInstance().sharedPreferences.getLong("installation_time",0);
        boolean bOpenLock = AppPreferences.getInstance().sharedPreferences.getBoolean("open_lock",true);
        //disable the function at first 6 hours.
        if (bOpenLock & (installTime+21600000) < System.currentTimeMillis()){
            smartLockLayout.setVisibility(View.VISIBLE);
        }

        boolean bIsScreenLockEnable = CommonUtils.isScreenLockEnabled();
        lockSwitch.setChecked(bIsScreenLockEnable);
        lockSwitch.setOnCheckedChangeListener(new LockSettingListener(this));
        boolean bShowNotification = AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch",true);
        notificationSwitch.setChecked(bShowNotification);
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
        ignoreLayout.setOnClickListener(new IgnoreClickListener(this));
        // isBoostNotifyEnabled is read again for the shading below, so the switch state and the
        // row shading each reflect the value at their own call.
        boostNotificationSwitch.setChecked(CommonUtils.isBoostNotifyEnabled());
        // When boost notifications are off both threshold texts take the same grey and the memory
        // row is disabled, so the click listener attached to it below does not fire.
        if (CommonUtils.isBoostNotifyEnabled()) {
            overText.setTextColor(getResources().getColor(R.color.c_117));
            memoryText.setTextColor(getResources().getColor(R.color.c_44));
            memoryUseLayout.setEnabled(true);
        }else{
            overText.setTextColor(getResources().getColor(R.color.c_214));
            memoryText.setTextColor(getResources().getColor(R.color.c_214));
            memoryUseLayout.setEnabled(false);
        }
        boostNotificationSwitch.setOnCheckedChangeListener(new BoostNotificationToggleListener(this));
        // The stored threshold defaults to 80; for example 85 formats setting_memory_over with the
        // setting_memory_85 text, while 75 and any value other than 75, 80, 85 or 90 show the
        // intelligence text.
        int boostNum = AppPreferences.getInstance().sharedPreferences.getInt("boost_notification_size",80);
        switch (boostNum){
            case 75:
                overText.setText(getResources().getString(R.string.setting_memory_intelligence));
                break;
            case 80:
                overText.setText(getResources().getString(R.string.setting_memory_over,
                        getResources().getString(R.string.setting_memory_80)));
                break;
            case 85:
                overText.setText(getResources().getString(R.string.setting_memory_over,
                        getResources().getString(R.string.setting_memory_85)));
                break;
            case 90:
                overText.setText(getResources().getString(R.string.setting_memory_over,
                        getResources().getString(R.string.setting_memory_90)));
                break;
            default:
                overText.setText(getResources().getString(R.string.setting_memory_intelligence));
                break;
        }
        memoryUseLayout.setOnClickListener(new MemoryUseClickListener(this));
        antivirusIgnoreLayout.setOnClickListener(new AntivirusIgnoreClickListener(this));

    }
}
