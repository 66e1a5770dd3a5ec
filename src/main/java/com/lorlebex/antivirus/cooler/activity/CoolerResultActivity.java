package com.lorlebex.antivirus.cooler.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirus.cooler.view.CoolingView;
import com.lorlebex.antivirusfree.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.CoolerCountdownObserver;
import unnamed.ResultSlideIn;
import unnamed.StatusBarHelper;

/**
 * The CPU cooler: shows the CPU (battery) temperature, counts the cooling down with the gear
 * turning (CoolerCountdownObserver), then shows how far it dropped and slides in the result list
 * with the CPU facts. With "noList" the CPU was cooled a moment ago: it shows the temperature as
 * already cool and goes straight to the result.
 */
public class CoolerResultActivity extends BaseActivity {

    public static final int COUNTDOWN_SECONDS = 6;

    public CoolingView coolingView;
    public ImageView coolIcon;
    public TextView temperatureText;
    public TextView statusText;
    public ResultView3 resultView;
    public ResultBackGroundView backgroundView;
    public Handler handler = new Handler();
    public Disposable countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_result);
        try {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_blue));
        } catch (Exception e) {
        }
        coolingView = findViewById(R.id.cooling_view);
        coolIcon = findViewById(R.id.iv_cool_icon);
        temperatureText = findViewById(R.id.tv_temperature);
        statusText = findViewById(R.id.tv_status);
        resultView = findViewById(R.id.rv_ok);
        backgroundView = findViewById(R.id.rbv_main);

        resultView.showCpuInfo();
        resultView.setDynamicView(new View[]{temperatureText, statusText});
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);
        resultView.setRbv_main(backgroundView);

        if (getIntent().getBooleanExtra("noList", false)) {
            temperatureText.setText(readTemperature() + CommonUtils.getTemperatureUnit());
            statusText.setText(R.string.cooler_already_cool);
            coolIcon.setImageResource(R.drawable.cpu_cool_down_snow);
            showResult();
            return;
        }
        temperatureText.setText(readTemperature() + CommonUtils.getTemperatureUnit());
        statusText.setText(R.string.cooler_cooling);
        coolingView.start();
        countdown = Flowable.intervalRange(0L, COUNTDOWN_SECONDS, 1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoolerCountdownObserver(this, COUNTDOWN_SECONDS), Functions.ON_ERROR_MISSING,
                        new Action() {
                            @Override
                            public void run() {
                                AppPreferences.getInstance().editor
                                        .putLong("last_cooler_time", System.currentTimeMillis()).commit();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult();
                                    }
                                }, 1200L);
                            }
                        });
    }

    /** The temperature in the unit shown (°F for a US SIM), from the battery's sensor. */
    public int readTemperature() {
        Intent battery = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        float celsius = battery == null ? 0 : battery.getIntExtra("temperature", 0) / 10f;
        if ("\u2109".equals(CommonUtils.getTemperatureUnit())) {
            return (int) (celsius * 1.8f + 32f);
        }
        return (int) celsius;
    }

    public void showResult() {
        ResultSlideIn.start(this, backgroundView, resultView);
    }

    @Override
    public void onDestroy() {
        CommonUtils.disposeQuietly(countdown);
        handler.removeCallbacksAndMessages(null);
        if (coolingView.animator != null) {
            coolingView.animator.cancel();
        }
        super.onDestroy();
        if (resultView != null) {
            resultView.removeAllViews();
        }
    }
}
