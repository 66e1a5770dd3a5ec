/*
 * Shows the result screen after a battery-saving pass: a check-mark and fade-in animation, then a
 * quick-settings panel with the current brightness band, GPS, airplane mode, ringer mode,
 * Bluetooth and screen-off timeout. Each tile gets a click listener built with this activity.
 * checkWriteSettings either asks for the write-settings grant under request code 8868 or calls
 * cycleSettingValue at once, and onActivityResult repeats that cycle when the grant arrives.
 * settingType picks what cycleSettingValue changes, so it must be set before that call.
 * brightnessLevel and timeoutMillis keep the last known values, so each call advances one step.
 */
package com.lorlebex.antivirus.battery.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.OkClipView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BatteryResultClickListener;
import unnamed.BatteryResultPresenter;
import unnamed.BluetoothClickListener;
import unnamed.BrightnessClickListener;
import unnamed.BatterySettingsHelper;
import unnamed.CommonUtils;
import unnamed.FlightClickListener;
import unnamed.BatteryResultOkAnimatorListener;
import unnamed.StatusBarHelper;
import unnamed.TimeoutClickListener;
import unnamed.VoiceClickListener;

/**
 * 省电之后的结果页面
 */
public class BatteryResultOkActivity extends BaseActivity {

    public TextView releaseText;
    public TextView okText;
    public OkClipView okClipView;
    public FrameLayout mainLayout;

    public ImageView brightnessIcon;
    public ImageView gpsIcon;
    public ImageView flightIcon;
    public ImageView voiceIcon;
    public ImageView bluetoothIcon;
    public TextView voiceText;
    public TextView timeoutText;

    /**
     * Level value meaning no brightness band matched; cycleSettingValue has no case for it, so a
     * brightness cycle leaves everything unchanged.
     */
    public static final int DEFAULT_VALUE = 0;
    public BatterySettingsHelper brightnessManager;
    /**
     * Screen-off timeout in milliseconds, read in onCreate and advanced by cycleSettingValue. If
     * the setting could not be read it stays 0, which matches no timeout step, so a timeout cycle
     * then does nothing.
     */
    public float timeoutMillis;
    /**
     * 标识此时亮度优先使用的等级
     */
    public int brightnessLevel;
    /**
     * 标识当前设置为亮度还是超时时间，0为初始值，1为亮度，2为超时时间;
     */
    public int settingType;
    public View batteryMoreView;
    /**
     * Runs the delayed start of the result animation; onDestroy clears it so a pending start is
     * dropped.
     */
    public Handler handler;
    public ResultView3 resultView;
    public ResultBackGroundView backgroundView;

    /**
     * 检查修改系统设置的权限，有权限时直接切换当前设置，否则跳转到授权页面
     */
    public static void checkWriteSettings(BatteryResultOkActivity activity) {
        // Settings.System.canWrite exists only from API 23, so older versions skip the grant check
        // and cycle straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + MyApplication.instance.getPackageName()));
                    // Request code 8868 is matched in onActivityResult, which runs the cycle only
                    // if the grant is now present; if the settings page cannot be opened, the
                    // exception is swallowed and nothing changes.
                    activity.startActivityForResult(intent, 8868);
                } catch (Exception e) {
                }
            } else {
                activity.cycleSettingValue();
            }
        } else {
            activity.cycleSettingValue();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_result_ok);
        int color = getResources().getColor(R.color.main_blue);
        try {
            // A failure to tint the status bar is ignored so the screen still opens.
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {
        }
        handler = new Handler();

        resultView = findViewById(R.id.rv_ok);
        TextView headText = findViewById(R.id.head_memory_size);
        backgroundView = findViewById(R.id.rbv_main);
        releaseText = findViewById(R.id.tv_release);
        TextView tittleText = findViewById(R.id.tv_tittle);
        okText = findViewById(R.id.tv_ok);
        okClipView = findViewById(R.id.ok_2);
        mainLayout = findViewById(R.id.fl_main);

        // resultView gets releaseText as its animated view, okClipView as its check view and the
        // header background before the settings panel is attached.
        resultView.showBatteryInfo();
        resultView.setDynamicView(new View[]{releaseText});
        resultView.setOKView(okClipView);
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);

        //设置页眉的彩色矩形背景
        resultView.setRbv_main(backgroundView);

        Intent intent = getIntent();
        // With the boolean extra "noList" set, both the OK text and the release text show the
        // no_list_optimize string instead of their layout defaults.
        if (intent.getBooleanExtra("noList", false)) {
            okText.setText(getResources().getString(R.string.no_list_optimize));
            releaseText.setText(getResources().getString(R.string.no_list_optimize));
        }

        //设置其他内容的实现
        brightnessManager = new BatterySettingsHelper();
        // Inflated without a parent, so the panel has no layout params until they are set
        // explicitly below, before it is handed to resultView.
        batteryMoreView = LayoutInflater.from(this).inflate(R.layout.view_result_battery, null);
        FrameLayout brightLayout = batteryMoreView.findViewById(R.id.fl_bright);
        brightnessIcon = batteryMoreView.findViewById(R.id.iv_bright);
        TextView brightText = batteryMoreView.findViewById(R.id.tv_bright);
        brightLayout.setOnClickListener(new BrightnessClickListener(this));
        brightnessLevel = DEFAULT_VALUE;
        // Brightness 0–255 is split into four bands of width 63, with level 4 the dimmest.
        // Example: a reading of 100 is above 63 and at most 126, so the level is 3 with icon
        // battery_bright_3. A reading of 0 or above 255 matches no band and leaves DEFAULT_VALUE.
        if (brightnessManager.getBrightness() > 0 && brightnessManager.getBrightness() <= 63) {
            brightnessLevel = 4;
            brightnessIcon.setImageResource(R.drawable.battery_bright_4);
        } else if (brightnessManager.getBrightness() > 63 && brightnessManager.getBrightness() <= 126) {
            brightnessLevel = 3;
            brightnessIcon.setImageResource(R.drawable.battery_bright_3);
        } else if (brightnessManager.getBrightness() > 126 && brightnessManager.getBrightness() <= 189) {
            brightnessLevel = 2;
            brightnessIcon.setImageResource(R.drawable.battery_bright_2);
        } else if (brightnessManager.getBrightness() > 189 && brightnessManager.getBrightness() <= 255) {
            brightnessLevel = 1;
            brightnessIcon.setImageResource(R.drawable.battery_bright_1);
        }

        FrameLayout gpsLayout = batteryMoreView.findViewById(R.id.fl_gps);
        gpsIcon = batteryMoreView.findViewById(R.id.iv_gps);
        TextView gpsText = batteryMoreView.findViewById(R.id.tv_gps);
        // The GPS icon shows the state at creation; onActivityResult re-reads it for request code
        // 8866.
        if (BatterySettingsHelper.isGpsEnabled()) {
            gpsIcon.setImageResource(R.drawable.battery_gps_on);
        } else {
            gpsIcon.setImageResource(R.drawable.battery_gps_off);
        }
        gpsLayout.setOnClickListener(new BatteryResultClickListener(this));

        FrameLayout flightLayout = batteryMoreView.findViewById(R.id.fl_flight);
        flightIcon = batteryMoreView.findViewById(R.id.iv_flight);
        TextView flightText = batteryMoreView.findViewById(R.id.tv_flight);
        // Airplane mode is read as the raw system string: "0", empty or null shows the off icon,
        // and any other value shows the on icon. The same test is repeated for request code 8867.
        String storedAirplaneModeStr = Settings.System.getString(MyApplication.instance.getContentResolver(), "airplane_mode_on");
        if (!TextUtils.isEmpty(storedAirplaneModeStr)) {
            if (storedAirplaneModeStr.equals("0")) {
                flightIcon.setImageResource(R.drawable.battery_fly_off);
            } else {
                flightIcon.setImageResource(R.drawable.battery_fly_on);
            }
        } else {
            flightIcon.setImageResource(R.drawable.battery_fly_off);
        }
        flightLayout.setOnClickListener(new FlightClickListener(this));

        FrameLayout voiceLayout = batteryMoreView.findViewById(R.id.fl_voice);
        voiceIcon = batteryMoreView.findViewById(R.id.iv_voice);
        voiceText = batteryMoreView.findViewById(R.id.tv_voice);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentRingerMode = audioManager.getRingerMode();
        // Ringer modes other than the three handled leave the layout's default icon and text.
        switch (currentRingerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:
                voiceIcon.setImageResource(R.drawable.battery_voice_vibrate);
                voiceText.setText(getResources().getString(R.string.battery_result_vibration));
                break;
            case AudioManager.RINGER_MODE_SILENT:
                voiceIcon.setImageResource(R.drawable.battery_voice_mute);
                voiceText.setText(getResources().getString(R.string.battery_result_silent));
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                voiceIcon.setImageResource(R.drawable.battery_voice_normal);
                voiceText.setText(getResources().getString(R.string.battery_result_normal));
                break;
        }
        voiceLayout.setOnClickListener(new VoiceClickListener(this));

        FrameLayout bluetoothLayout = batteryMoreView.findViewById(R.id.fl_bluetooth);
        bluetoothIcon = batteryMoreView.findViewById(R.id.iv_bluetooth);
        TextView bluetoothText = batteryMoreView.findViewById(R.id.tv_bluetooth);
        // INVISIBLE hides the Bluetooth tile but keeps its space in the panel; its icon and click
        // listener are still set below.
        if (!CommonUtils.hasBluetooth()) {
            bluetoothLayout.setVisibility(View.INVISIBLE);
        }

        if (CommonUtils.isBluetoothEnabled()) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
        }
        bluetoothLayout.setOnClickListener(new BluetoothClickListener(this));

        FrameLayout timeoutLayout = batteryMoreView.findViewById(R.id.fl_timeout);
        timeoutText = batteryMoreView.findViewById(R.id.tv_timeout);
        try {
            // getInt throws when the setting is absent; the catch then leaves timeoutMillis at 0
            // and the label at its layout text.
            timeoutMillis = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            timeoutText.setText("" + brightnessManager.formatTimeout(timeoutMillis));
        } catch (Settings.SettingNotFoundException e) {
        }
        timeoutLayout.setOnClickListener(new TimeoutClickListener(this));

        // Full width and content height, needed because the inflation above gave the panel no
        // params of its own.
        LinearLayout.LayoutParams batteryMoreParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        batteryMoreView.setLayoutParams(batteryMoreParams);
        resultView.setBatteryMore(batteryMoreView);

        ArrayList<String> arrayList = new ArrayList();
        arrayList.add("admob");
        arrayList.add("YOUR_ADMOB_AD_UNIT_ID");
        presenter = new BatteryResultPresenter(this);

        // After 300 ms, okClipView's nowPercent runs from 0 to 300 over 1500 ms while okText fades
        // from alpha 0 to 1 over 500 ms. Both run together, and the listener receives this
        // activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator okAnim = ObjectAnimator.ofInt(okClipView, "nowPercent", 0, 300);
                ObjectAnimator textAnim = ObjectAnimator.ofFloat(okText, "Alpha", 0f, 1f);
                okAnim.setDuration(1500);
                textAnim.setDuration(500);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(textAnim, okAnim);
                animatorSet.addListener(new BatteryResultOkAnimatorListener(BatteryResultOkActivity.this));
                animatorSet.start();
                animators.add(animatorSet);
            }
        }, 300);
    }

    /**
     * 从系统设置页面返回后，根据请求码刷新对应的开关状态
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case handles one request code. Codes 8866 and 8867 only re-read GPS and airplane
        // state, because the user changes those on the system page. The null checks cover a result
        // that arrives before the icons exist.
        switch (requestCode) {
            case 8866:
                if (gpsIcon != null) {
                    if (BatterySettingsHelper.isGpsEnabled()) {
                        gpsIcon.setImageResource(R.drawable.battery_gps_on);
                    } else {
                        gpsIcon.setImageResource(R.drawable.battery_gps_off);
                    }
                }
                break;
            case 8867:
                if (flightIcon != null) {
                    String storedAirplaneModeStr = Settings.System.getString(MyApplication.instance.getContentResolver(), "airplane_mode_on");
                    if (!TextUtils.isEmpty(storedAirplaneModeStr)) {
                        if (storedAirplaneModeStr.equals("0")) {
                            flightIcon.setImageResource(R.drawable.battery_fly_off);
                        } else {
                            flightIcon.setImageResource(R.drawable.battery_fly_on);
                        }
                    } else {
                        flightIcon.setImageResource(R.drawable.battery_fly_off);
                    }
                }
                break;
            // The ringer mode is cycled only if notification-policy access was granted on the
            // system page; otherwise the result changes nothing.
            case 8869:
                // 获得勿扰权限后切换情景模式
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    cycleRingerMode();
                }
                break;
            // Returning from the page opened by checkWriteSettings, the pending brightness or
            // timeout step runs only if the grant was given.
            case 8868:
                if (Settings.System.canWrite(this)) {
                    // 获得写系统设置的权限后切换设置
                    cycleSettingValue();
                }
                break;
        }
    }

    // 根据当前设置类型循环切换亮度等级或超时时间
    public final void cycleSettingValue() {
        // settingType 1 steps brightness and 2 steps the timeout; 0 or any other value does
        // nothing.
        switch (settingType) {
            case 1:
                // Automatic brightness is turned off first so the manual value written below is
                // not overridden.
                if (brightnessManager.isAutoBrightness()) {
                    brightnessManager.disableAutoBrightness();
                }
                // Each call moves one band brighter, from 4 through 1, and then wraps back to 4.
                // The values 98, 161, 224 and 31 fall inside bands 3, 2, 1 and 4, so onCreate maps
                // a written value back to the same level when the screen is reopened.
                switch (brightnessLevel) {
                    case 4:
                        brightnessManager.setBrightness(this, 98);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_3);
                        brightnessLevel = 3;
                        break;
                    case 3:
                        brightnessManager.setBrightness(this, 161);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_2);
                        brightnessLevel = 2;
                        break;
                    case 2:
                        brightnessManager.setBrightness(this, 224);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_1);
                        brightnessLevel = 1;
                        break;
                    case 1:
                        brightnessManager.setBrightness(this, 31);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_4);
                        brightnessLevel = 4;
                        break;
                }
                break;

            case 2:
                // The timeout steps through 15s, 30s, 1m, 2m, 10m and 30m, and wraps from 30m or
                // more back to 15s. A value between steps jumps to the next one up: 45000 is at
                // least 30000 and under 60000, so it becomes 60000, labelled "1m". A value of 0 or
                // less matches no branch.
                if (timeoutMillis > 0 && timeoutMillis < 15000) {
                    setScreenOffTimeout(15000);
                    timeoutText.setText("15s");
                    timeoutMillis = 15000;
                } else if (timeoutMillis >= 15000 && timeoutMillis < 30000) {
                    setScreenOffTimeout(30000);
                    timeoutText.setText("30s");
                    timeoutMillis = 30000;
                } else if (timeoutMillis >= 30000 && timeoutMillis < 60000) {
                    setScreenOffTimeout(60000);
                    timeoutText.setText("1m");
                    timeoutMillis = 60000;
                } else if (timeoutMillis >= 60000 && timeoutMillis < 120000) {
                    setScreenOffTimeout(120000);
                    timeoutText.setText("2m");
                    timeoutMillis = 120000;
                } else if (timeoutMillis >= 120000 && timeoutMillis < 600000) {
                    setScreenOffTimeout(600000);
                    timeoutText.setText("10m");
                    timeoutMillis = 600000;
                } else if (timeoutMillis >= 600000 && timeoutMillis < 1800000) {
                    setScreenOffTimeout(1800000);
                    timeoutText.setText("30m");
                    timeoutMillis = 1800000;
                } else if (timeoutMillis >= 1800000) {
                    setScreenOffTimeout(15000);
                    timeoutText.setText("15s");
                    timeoutMillis = 15000;
                }
                break;
        }
    }

    /**
     * 设置屏幕超时时间
     */
    public final void setScreenOffTimeout(int timeoutMillis) {
        // A rejected write is swallowed, while cycleSettingValue still updates timeoutMillis and
        // the label.
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutMillis);
        } catch (Exception e) {
        }
    }

    /**
     * Cycles the ringer from normal to silent, silent to vibrate and vibrate back to normal,
     * updating the voice tile's icon and text to match the mode just set.
     */
    public final void cycleRingerMode() {
        AudioManager am = (AudioManager) getSystemService(
                Context.AUDIO_SERVICE);
        int currentRingerMode = am.getRingerMode();
        switch (currentRingerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:
                // 铃声
                am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                voiceIcon.setImageResource(R.drawable.battery_voice_normal);
                voiceText.setText(getResources().getString(R.string.battery_result_normal));
                break;
            case AudioManager.RINGER_MODE_SILENT:
                // 切换到震动时震动一下作为提示
                am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // The pattern waits 100 ms, vibrates 400 ms, waits 100 ms and vibrates 400 ms; -1
                // plays it once without repeating.
                vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
                voiceIcon.setImageResource(R.drawable.battery_voice_vibrate);
                voiceText.setText(getResources().getString(R.string.battery_result_vibration));
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                // 勿扰
                am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                voiceIcon.setImageResource(R.drawable.battery_voice_mute);
                voiceText.setText(getResources().getString(R.string.battery_result_silent));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the result views, including the inflated settings panel, when the activity is
        // destroyed.
        if (resultView != null) {
            resultView.removeAllViews();
        }
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // animation start if it has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
