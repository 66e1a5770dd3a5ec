package com.lorlebex.antivirus.desklock;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlebex.antivirusfree.R;

import unnamed.BaseActivity;
import unnamed.BatteryInfoReceiver;
import unnamed.LockScreenView;
import unnamed.LockSwitchListener;

/**
 * The lock screen ControlService shows when the screen goes off: clock, date and the time left to a
 * full charge, kept current by BatteryInfoReceiver; its switch turns the smart lock off.
 */
public class NewSimpleLockActivity extends BaseActivity implements LockScreenView {
    public TextView timeText;
    public TextView dateText;
    public TextView chargeTimeText;
    public BatteryInfoReceiver batteryInfoReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_new_simple_lock);
        timeText = (TextView) findViewById(R.id.lock_time);
        dateText = (TextView) findViewById(R.id.lock_date);
        chargeTimeText = (TextView) findViewById(R.id.lock_charge_time);
        SwitchCompat lockSwitch = (SwitchCompat) findViewById(R.id.lock_switch);
        lockSwitch.setOnCheckedChangeListener(new LockSwitchListener(this));
        batteryInfoReceiver = new BatteryInfoReceiver(this, this);
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(batteryInfoReceiver.receiver);
        } catch (Exception e) {
            e.getMessage();
        }
        super.onDestroy();
    }
}
