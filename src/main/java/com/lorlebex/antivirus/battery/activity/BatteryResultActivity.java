/*
 * Builds the battery-saving result screen. onCreate binds the views and reads the current system
 * brightness, GPS, airplane mode, ringer mode, Bluetooth and screen timeout into a panel of
 * quick-setting tiles. That panel is inflated from a separate layout and handed to the result
 * view, and onCreate then starts a sequence of charge animations and posts a delayed starter. Each
 * tile's click listener is built with this activity. Brightness and timeout share one path:
 * settingsMode picks which one cycleSetting steps, and checkWriteSettings runs it either directly
 * or after the user returns from the write-settings screen with request 8868. brightnessLevel and
 * timeoutMillis cache the last applied values, so each tap steps from the cache rather than
 * re-reading the system.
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
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.battery.view.BatteryElectricQuatityView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import unnamed.BatteryResultAdListener;
import unnamed.BatteryResultAnimatorListener;
import unnamed.BatteryResultAnimationStarter;
import unnamed.BatteryResultClickListener2;
import unnamed.BatteryItem;
import unnamed.BatterySettingsHelper;
import unnamed.BaseActivity;
import unnamed.BluetoothClickListener;
import unnamed.BrightnessClickListener;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.FlightClickListener;
import unnamed.GpsClickListener;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.VoiceClickListener;

public class BatteryResultActivity extends BaseActivity{

    public static final int DEFAULT_VALUE = 0;

    public ResultView3 resultView;
    public BatteryElectricQuatityView electricQuantityView;

    public ImageView batteryShapeView;
    public ImageView snowView0;
    public ImageView snowView1;
    public ImageView snowView2;
    public ImageView snowView3;
    public ImageView snowView4;
    public ImageView snowView5;
    public ImageView snowView6;
    public ImageView snowView7;
    public ImageView snowView8;
    public ImageView snowView9;
    public ImageView snowView10;
    public ImageView snowView11;
    public ImageView snowView12;
    /**
     * Filled in onCreate from snowView0 to snowView12 in order, so index i holds the view with id
     * iv_snow_i.
     */
    public ImageView[] snowViews = new ImageView[13];
    public ResultBackGroundView backgroundView;

    public TextView timeText;
    public TextView contentText;

    public LinearLayout memoryLayout;

    /**
     * Released in onDestroy through CommonUtils.disposeQuietly.
     */
    public Disposable adContainer;

    /**
     * Created in onCreate and used to post the animation starter 300 ms later.
     */
    public Handler handler;
    public BatteryResultAdListener adListener;

    /**
     * onCreate fills this with 40 pixel offsets in ten groups of four, each group mirrored across
     * both axes, for example (200,350), (-200,350), (-200,-350), (200,-350) in dp.
     */
    public ArrayList<BatteryItem> particles = new ArrayList<>();
    /**
     * Has six slots, and onCreate assigns only indices 0 to 4.
     */
    public float[] particleSpeeds = new float[6];

    /**
     * Inflated with a null parent, so onCreate sets its layout params explicitly before passing it
     * to the result view.
     */
    public View batteryMoreView;

    public BatterySettingsHelper settingsHelper ;
    public ImageView brightnessIcon;
    public ImageView gpsIcon;
    public ImageView flightIcon;
    public ImageView voiceIcon;
    public ImageView bluetoothIcon;
    public TextView timeoutText;
    public TextView voiceText;

    // 1 = brightness, 2 = screen timeout
    public int settingsMode;

    /**
     * Holds the SCREEN_OFF_TIMEOUT value in milliseconds read in onCreate and is updated by each
     * timeout step in cycleSetting. If the setting is not found, it keeps the field default of 0.
     */
    public float timeoutMillis;
    //亮屏等级
    public int brightnessLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_battery_result);

        int primaryColor = getResources().getColor(R.color.main_blue);
        // A failure while tinting the status bar is swallowed so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, primaryColor);
        } catch (Exception e) {
        }

        resultView = (ResultView3) findViewById(R.id.rv_ok);
        electricQuantityView = (BatteryElectricQuatityView) findViewById(R.id.bv_eletric_quatity);
        batteryShapeView = (ImageView) findViewById(R.id.iv_battery_shape);
        snowView0 = (ImageView) findViewById(R.id.iv_snow_0);
        snowView1 = (ImageView) findViewById(R.id.iv_snow_1);
        snowView2 = (ImageView) findViewById(R.id.iv_snow_2);
        snowView3 = (ImageView) findViewById(R.id.iv_snow_3);
        snowView4 = (ImageView) findViewById(R.id.iv_snow_4);
        snowView5 = (ImageView) findViewById(R.id.iv_snow_5);
        snowView6 = (ImageView) findViewById(R.id.iv_snow_6);
        snowView7 = (ImageView) findViewById(R.id.iv_snow_7);
        snowView8 = (ImageView) findViewById(R.id.iv_snow_8);
        snowView9 = (ImageView) findViewById(R.id.iv_snow_9);
        snowView10 = (ImageView) findViewById(R.id.iv_snow_10);
        snowView11 = (ImageView) findViewById(R.id.iv_snow_11);
        snowView12 = (ImageView) findViewById(R.id.iv_snow_12);

        snowViews[0] = snowView0;
        snowViews[1] = snowView1;
        snowViews[2] = snowView2;
        snowViews[3] = snowView3;
        snowViews[4] = snowView4;
        snowViews[5] = snowView5;
        snowViews[6] = snowView6;
        snowViews[7] = snowView7;
        snowViews[8] = snowView8;
        snowViews[9] = snowView9;
        snowViews[10] = snowView10;
        snowViews[11] = snowView11;
        snowViews[12] = snowView12;

        backgroundView = (ResultBackGroundView) findViewById(R.id.rbv_main);

        memoryLayout = (LinearLayout) findViewById(R.id.ll_memory_outer);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);

        resultView.showBatteryInfo();

        resultView.setDynamicView(new View[]{contentText, timeText});
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);
        resultView.setRbv_main(backgroundView);

        // The brightness tile and cycleSetting use this helper to read and write brightness and
        // auto-brightness, and to format the timeout label.
        settingsHelper = new BatterySettingsHelper();

        //亮度
        batteryMoreView = LayoutInflater.from(this).inflate(R.layout.view_result_battery,null);
        FrameLayout brightnessItem = batteryMoreView.findViewById(R.id.fl_bright);
        brightnessIcon = batteryMoreView.findViewById(R.id.iv_bright);
        TextView brightnessText = batteryMoreView.findViewById(R.id.tv_bright);
        brightnessItem.setOnClickListener(new BrightnessClickListener(this));

        // Levels run inversely to brightness. 1–63 gives level 4, 64–126 gives 3, 127–189 gives 2
        // and 190–255 gives 1. For example, 100 gives level 3 and the bright_3 icon. A reading of
        // 0 or one outside 0–255 leaves the level at 0 and the icon as the layout set it.
        // getBrightness is called again in each condition.
        brightnessLevel = 0;
        if (settingsHelper.getBrightness() > 0 && settingsHelper.getBrightness() <= 63) {
            brightnessLevel = 4;
            brightnessIcon.setImageResource(R.drawable.battery_bright_4);
        } else if (settingsHelper.getBrightness() > 63 && settingsHelper.getBrightness() <= 126) {
            brightnessLevel = 3;
            brightnessIcon.setImageResource(R.drawable.battery_bright_3);
        } else if (settingsHelper.getBrightness() > 126 && settingsHelper.getBrightness() <= 189) {
            brightnessLevel = 2;
            brightnessIcon.setImageResource(R.drawable.battery_bright_2);
        } else if (settingsHelper.getBrightness() > 189 && settingsHelper.getBrightness() <= 255) {
            brightnessLevel = 1;
            brightnessIcon.setImageResource(R.drawable.battery_bright_1);
        }

        //GPS
        FrameLayout gpsItem = batteryMoreView.findViewById(R.id.fl_gps);
        gpsIcon = batteryMoreView.findViewById(R.id.iv_gps);
        TextView gpsText = batteryMoreView.findViewById(R.id.tv_gps);
        // Only the icon reflects GPS state here; onActivityResult refreshes it again for request
        // 8866.
        boolean isEnabled = BatterySettingsHelper.isGpsEnabled();
        if (isEnabled) {
            gpsIcon.setImageResource(R.drawable.battery_gps_on);
        } else {
            gpsIcon.setImageResource(R.drawable.battery_gps_off);
        }
        gpsItem.setOnClickListener(new GpsClickListener(this));

        //飞行
        FrameLayout flightItem = batteryMoreView.findViewById(R.id.fl_flight);
        flightIcon = batteryMoreView.findViewById(R.id.iv_flight);
        TextView flightText = batteryMoreView.findViewById(R.id.tv_flight);
        // The value "0" shows airplane mode off, and any other non-empty value shows it on. A null
        // or empty value also shows off. onActivityResult repeats this check for request 8867.
        final String flightValue = android.provider.Settings.System.getString(MyApplication.instance.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON);
        if (!TextUtils.isEmpty(flightValue)) {
            if (flightValue.equals("0")) {
                flightIcon.setImageResource(R.drawable.battery_fly_off);
            } else {
                flightIcon.setImageResource(R.drawable.battery_fly_on);
            }
        } else {
            flightIcon.setImageResource(R.drawable.battery_fly_off);
        }
        flightItem.setOnClickListener(new FlightClickListener(this));

        //声音
        FrameLayout volumnItem = batteryMoreView.findViewById(R.id.fl_voice);
        voiceIcon = batteryMoreView.findViewById(R.id.iv_voice);
        voiceText = batteryMoreView.findViewById(R.id.tv_voice);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A ringer mode other than the three handled cases leaves the icon and label as the layout
        // set them.
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                voiceIcon.setImageResource(R.drawable.battery_voice_mute);
                voiceText.setText(getResources().getString(R.string.battery_result_silent));
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                voiceIcon.setImageResource(R.drawable.battery_voice_normal);
                voiceText.setText(getResources().getString(R.string.battery_result_normal));
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                voiceIcon.setImageResource(R.drawable.battery_voice_vibrate);
                voiceText.setText(getResources().getString(R.string.battery_result_vibration));
                break;
        }
        volumnItem.setOnClickListener(new VoiceClickListener(this));

        //蓝牙
        FrameLayout bluetoothItem = batteryMoreView.findViewById(R.id.fl_bluetooth);
        bluetoothIcon = batteryMoreView.findViewById(R.id.iv_bluetooth);
        TextView bluetoothText = batteryMoreView.findViewById(R.id.tv_bluetooth);

        if (!CommonUtils.hasBluetooth()) {
            // INVISIBLE hides the tile but keeps its space in the row. Its icon and click listener
            // are still set below.
            bluetoothItem.setVisibility(View.INVISIBLE);
        }
        if (CommonUtils.isBluetoothEnabled()) {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
        } else {
            bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
        }
        bluetoothItem.setOnClickListener(new BluetoothClickListener(this));

        //屏幕超时时长
        FrameLayout timeoutItem = batteryMoreView.findViewById(R.id.fl_timeout);
        timeoutText = batteryMoreView.findViewById(R.id.tv_timeout);
        // If the setting is missing, the exception is swallowed, timeoutMillis stays 0 and the
        // label keeps its layout text.
        try {
            timeoutMillis = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_OFF_TIMEOUT);
            timeoutText.setText(settingsHelper.formatTimeout(timeoutMillis) + "");
        } catch (Settings.SettingNotFoundException e) {
        }
        // The timeout tile gets its own listener class, separate from the brightness tile's.
        timeoutItem.setOnClickListener(new BatteryResultClickListener2(this));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Full width and wrap-content height are needed because the view was inflated without a
        // parent to supply params.
        batteryMoreView.setLayoutParams(layoutParams);

        resultView.setBatteryMore(batteryMoreView);

        handler = new Handler();

        // extendTime arrives in milliseconds and is turned into whole minutes by integer division,
        // so 150000 becomes 2. A missing extra gives 0.
        long timeExtended = getIntent().getLongExtra("extendTime", 0) / (60 * 1000);
        // The minutes string is passed twice: once as the format argument for the message and once
        // as the substring that highlightText marks within it.
        final SpannableString s = CommonUtils.highlightText(getResources().getString(R.string.battery_extended , "" + timeExtended), "" + timeExtended, 17,
                R.color.text_grey);
        timeText.setText(s);

        particleSpeeds[0] = 1.2f;
        particleSpeeds[1] = 1.6f;
        particleSpeeds[2] = 1.8f;
        particleSpeeds[3] = 1.9f;
        particleSpeeds[4] = 2.1f;

        // Offsets are converted from dp to pixels here, so the list holds device-specific pixel
        // values.
        particles.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(-350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(-350)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(-350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(-350)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(80), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-80), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-80), CommonUtils.dpToPx(-350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(80), CommonUtils.dpToPx(-350)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(-300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(-300)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(300), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-300), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-300), CommonUtils.dpToPx(-300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(300), CommonUtils.dpToPx(-300)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(300), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-300), CommonUtils.dpToPx(350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-300), CommonUtils.dpToPx(-350)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(300), CommonUtils.dpToPx(-350)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(350), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-350), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-350), CommonUtils.dpToPx(-300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(350), CommonUtils.dpToPx(-300)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(120), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-120), CommonUtils.dpToPx(300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-120), CommonUtils.dpToPx(-300)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(120), CommonUtils.dpToPx(-300)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(-250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(-250)));

        particles.add(new BatteryItem(CommonUtils.dpToPx(250), CommonUtils.dpToPx(250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-250), CommonUtils.dpToPx(250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(-250), CommonUtils.dpToPx(-250)));
        particles.add(new BatteryItem(CommonUtils.dpToPx(250), CommonUtils.dpToPx(-250)));

        // Starts the particle and snow animation after a 300 ms delay instead of straight away.
        handler.postDelayed(new BatteryResultAnimationStarter(this), 300);

        // Three animators each sweep nowPercent on the charge view from 1 to 0. The first takes
        // 3000 ms and the second 2000 ms. The third gets its duration and the AnimatorSet from
        // StringUtils.setDurationAndCreateSet with 1000.
        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(electricQuantityView, "nowPercent", 1.0f, 0.0f);
        oa1.setDuration(3000);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(electricQuantityView, "nowPercent", 1.0f, 0.0f);
        oa2.setDuration(2000);
        final ObjectAnimator oa3 = ObjectAnimator.ofFloat(electricQuantityView, "nowPercent", 1.0f, 0.0f);
        final AnimatorSet set = StringUtils.setDurationAndCreateSet(oa3, 1000);
        // Played sequentially, so each sweep starts only when the previous one ends. The listener
        // is attached before start so it sees the whole sequence.
        set.playSequentially(oa1, oa2, oa3);
        set.addListener(new BatteryResultAnimatorListener(this));
        set.start();
        // Kept in the animators collection inherited from BaseActivity.
        animators.add(set);
    }

    @Override
    public void onActivityResult(int requestCode ,int resultCode , Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches a screen launched for a tile: 8868 is write-settings, 8866
        // GPS, 8867 airplane mode and 8869 notification-policy access.
        switch (requestCode){
            case 8868:
                // The user may come back without granting the permission, so the pending
                // brightness or timeout step runs only when writing is now allowed.
                if (android.provider.Settings.System.canWrite(this)) {
                    cycleSetting();
                }
                break;
            case 8866:
                // Re-reads GPS state after the user returns from the system screen, since they may
                // have changed it there.
                if (gpsIcon != null) {
                    if (BatterySettingsHelper.isGpsEnabled()) {
                        gpsIcon.setImageResource(R.drawable.battery_gps_on);
                    } else {
                        gpsIcon.setImageResource(R.drawable.battery_gps_off);
                    }
                }
                break;
            case 8867:
                // Same airplane-mode check as in onCreate, run again because the user may have
                // toggled it in system settings.
                if (flightIcon != null) {
                    final String flightValue = android.provider.Settings.System.getString(MyApplication.instance.getContentResolver(),
                            Settings.Global.AIRPLANE_MODE_ON);
                    if (!TextUtils.isEmpty(flightValue)) {
                        if (flightValue.equals("0")) {
                            flightIcon.setImageResource(R.drawable.battery_fly_off);
                        } else {
                            flightIcon.setImageResource(R.drawable.battery_fly_on);
                        }
                    } else {
                        flightIcon.setImageResource(R.drawable.battery_fly_off);
                    }
                }
                break;
            case 8869:
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Changing the ringer to or from silent can need Do Not Disturb access on newer
                // Android versions, so the toggle runs only when that access was granted on
                // return.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    toggleRingerMode();
                }
                break;
        }
    }

    /**
     * Writes the system screen-off timeout in milliseconds. Any exception, such as a missing write
     * permission, is logged and not rethrown. cycleSetting updates its label and cache whether or
     * not the write succeeds.
     */
    public final void setScreenTimeout(int screenOffTimeout) {
        try {
            android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT,
                    screenOffTimeout);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    // Cycles silent -> vibrate -> normal -> silent
    public final void toggleRingerMode() {
        // Reads the current mode and moves to the next one in the cycle. Any mode outside the
        // three cases changes nothing.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Plays the pattern once, since the repeat index is -1: wait 100 ms, vibrate 400
                // ms, pause 100 ms, vibrate 400 ms. This confirms the switch to vibrate.
                vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
                voiceIcon.setImageResource(R.drawable.battery_voice_vibrate);

                voiceText.setText(getResources().getString(R.string.battery_result_vibration));
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                voiceIcon.setImageResource(R.drawable.battery_voice_normal);
                voiceText.setText(getResources().getString(R.string.battery_result_normal));
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                voiceIcon.setImageResource(R.drawable.battery_voice_mute);
                voiceText.setText(getResources().getString(R.string.battery_result_silent));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the subscription held in adContainer is released when
        // the activity goes away.
        CommonUtils.disposeQuietly(this.adContainer);
        // Guards against onCreate never reaching the resultView assignment. Removing its children
        // drops the inflated settings panel and other child views.
        if (resultView != null) {
            resultView.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> adConfig = new ArrayList<>();
        adConfig.add("admob");
        adConfig.add("ca-app-pub-0000000000000000/0000000000");
        // A new listener is created on every resume, replacing the one from the previous resume.
        adListener = new BatteryResultAdListener(BatteryResultActivity.this);
    }

    /**
     * On API 23 and above, if this app cannot write system settings, this opens the system screen
     * for this package with request 8868, and onActivityResult continues from there. A failure to
     * launch that screen is swallowed, so the tap does nothing. On older APIs, or when permission
     * is already held, it steps the setting at once.
     */
    public static void checkWriteSettings(BatteryResultActivity batteryResultActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!android.provider.Settings.System.canWrite(batteryResultActivity)) {
                try {
                    //申请修改系统的权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + MyApplication.instance.getPackageName()));
                    batteryResultActivity.startActivityForResult(intent, 8868);
                } catch (Exception e) {

                }
            } else {
                batteryResultActivity.cycleSetting();
            }
        } else {
            batteryResultActivity.cycleSetting();
        }
    }

    /**
     * Steps the selected quick setting (brightness or screen timeout) to its next value.
     */
    public final void cycleSetting(){
        // settingsMode 1 steps brightness and 2 steps the screen timeout. Any other value does
        // nothing.
        switch (settingsMode) {
            case 1:
                // Auto-brightness is turned off first so the manual value written below takes
                // effect.
                if (settingsHelper.isAutoBrightness())
                    settingsHelper.disableAutoBrightness();
                // Each tap moves one level brighter and wraps from brightest to dimmest. Level 4
                // writes 98 and becomes 3, 3 writes 161 and becomes 2, 2 writes 224 and becomes 1,
                // and 1 writes 31 and becomes 4. Each written value falls inside the range that
                // onCreate maps to the new level. Level 0 matches no case, so nothing changes.
                switch (brightnessLevel) {
                    case 1:
                        settingsHelper.setBrightness(this, 31);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_4);
                        brightnessLevel = 4;
                        break;
                    case 2:
                        settingsHelper.setBrightness(this, 224);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_1);
                        brightnessLevel = 1;
                        break;
                    case 3:
                        settingsHelper.setBrightness(this, 161);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_2);
                        brightnessLevel = 2;
                        break;
                    case 4:
                        settingsHelper.setBrightness(this, 98);
                        brightnessIcon.setImageResource(R.drawable.battery_bright_3);
                        brightnessLevel = 3;
                        break;
                }
                break;

            case 2:
                // Steps through 15s, 30s, 1m, 2m, 10m and 30m, then wraps to 15s. The current
                // value goes to the first preset above it, so 45000 ms becomes 60000 and shows
                // "1m". A cached value of 0 matches no branch and nothing is written.
                if (timeoutMillis > 0 && timeoutMillis < 15000) {
                    setScreenTimeout(15000);
                    // The label is set from a fixed string rather than through formatTimeout, and
                    // the cache is updated so the next tap continues from this value.
                    timeoutText.setText("15s");
                    timeoutMillis = 15000;
                } else if (timeoutMillis >= 15000 && timeoutMillis < 30000) {
                    setScreenTimeout(30000);
                    timeoutText.setText("30s");
                    timeoutMillis = 30000;
                } else if (timeoutMillis >= 30000 && timeoutMillis < 60000) {
                    setScreenTimeout(60000);
                    timeoutText.setText("1m");
                    timeoutMillis = 60000;
                } else if (timeoutMillis >= 60000 && timeoutMillis < 120000) {
                    setScreenTimeout(120000);
                    timeoutText.setText("2m");
                    timeoutMillis = 120000;
                } else if (timeoutMillis >= 120000 && timeoutMillis < 600000) {
                    setScreenTimeout(600000);
                    timeoutText.setText("10m");
                    timeoutMillis = 600000;
                } else if (timeoutMillis >= 600000 && timeoutMillis < 1800000) {
                    setScreenTimeout(1800000);
                    timeoutText.setText("30m");
                    timeoutMillis = 1800000;
                } else if (timeoutMillis >= 1800000) {
                    // At 30 minutes or more the cycle wraps back to 15 seconds.
                    setScreenTimeout(15000);
                    timeoutText.setText("15s");
                    timeoutMillis = 15000;
                }
                break;
        }
    }
}
