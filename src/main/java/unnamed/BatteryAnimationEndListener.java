/*
 * When the battery scan animation ends, swaps the scan, loading and icon views for the result view
 * and estimates an extension time. The estimate starts from the battery level, is adjusted for
 * Wi-Fi state, ringer mode and screen brightness, and is reduced to minutes. It is then stored on
 * the activity together with the step sizes that drive a timed Flowable, delivered to a
 * DesktopBatteryCallback on the main thread.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBatteryActivity;
import com.lorlebex.antivirus.service.ControlService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;

/**
 * 电池动画结束回调
 */
public class BatteryAnimationEndListener extends AnimatorListenerAdapter {
    public final DesktopBatteryActivity activity;

    public BatteryAnimationEndListener(DesktopBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.scanView.setVisibility(View.GONE);
        activity.loadView.setVisibility(View.GONE);
        activity.iconsView.setVisibility(View.GONE);
        activity.resultView.setVisibility(View.VISIBLE);

        Context context = activity.getApplicationContext();
        int batteryLevel = ControlService.batteryLevel;
        // A full day in milliseconds, scaled by the battery level
        long drainTime = (long) (batteryLevel * 86400000L * 1.0F / 100.0F);
        if (WifiHelper.instance == null) {
            WifiHelper.instance = new WifiHelper(context);
        }
        if (WifiHelper.instance.wifiManager.isWifiEnabled()) {
            // Wi-Fi on subtracts 6,000,000 ms scaled by the level, and Wi-Fi off adds it; at level
            // 50 that is 3,000,000 ms either way.
            drainTime = (long) (drainTime - 6000000L * 1.0F * batteryLevel / 100.0F);
        } else {
            drainTime = (long) (6000000L * 1.0F * batteryLevel / 100.0F + drainTime);
        }
        if (RingerHelper.instance == null) {
            RingerHelper.instance = new RingerHelper(context);
        }
        // Any ringer mode but 0 (silent) subtracts the same level-scaled amount, and silent adds
        // it.
        drainTime = RingerHelper.instance.audioManager.getRingerMode() != 0
                ? (long) (drainTime - 6000000L * 1.0F * batteryLevel / 100.0F)
                : (long) (6000000L * 1.0F * batteryLevel / 100.0F + drainTime);
        if (BrightnessHelper.instance == null) {
            BrightnessHelper.instance = new BrightnessHelper(context);
        }
        BrightnessHelper brightnessHelper = BrightnessHelper.instance;
        int brightness;
        if (brightnessHelper.getBrightness() == 255) {
            brightness = 100;
        } else {
            // Brightness as a percentage, rounded up to a multiple of ten
            int percent = (int) (brightnessHelper.getBrightness() * 100.0F / 255.0F / 10.0F * 10.0F);
            // The int cast truncates, so a raw brightness of 140 gives 54, which becomes 60; 128
            // gives 50 and stays 50.
            if (percent % 10 != 0) {
                brightness = percent / 10 * 10 + 10;
            } else {
                brightness = (int) (brightnessHelper.getBrightness() * 100.0F / 255.0F / 10.0F * 10.0F);
            }
        }
        brightness -= 20;
        // At 60 percent, 40 × 6,000,000 / 100 = 2,400,000 ms is removed.
        drainTime = drainTime - (long) (brightness * 6000000L * 1.0F / 100.0F);
        // The estimate is floored at one minute before dividing by 40 and by 60,000; 43,200,000 ms
        // gives 18, and the floor gives 0.
        long scaledMinutes = (drainTime <= 60000L ? 60000L : drainTime) / 40L / 60000L;
        activity.extendMinutes = scaledMinutes;

        // Integer division; a stepCount of zero throws ArithmeticException.
        int stepSize = activity.stepSize = activity.totalSteps / activity.stepCount;

        activity.minutesPerStep = ((double) scaledMinutes) / stepSize;
        DesktopBatteryActivity.startCountdown(activity, 4000);
        // Emits the values 0 to stepSize − 1, one every stepCount milliseconds, with no initial
        // delay. The work is subscribed on the io scheduler and observed on the main thread, with
        // unbounded demand. The subscription is kept on the activity.
        activity.subscription = Flowable.intervalRange(0L, activity.stepSize, 0L, activity.stepCount, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DesktopBatteryCallback(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        RequestMax.INSTANCE);
    }
}
