/*
 * Builds and registers a broadcast receiver that keeps a lock screen's clock, date and charge-time
 * text current. The constructor fills the time and date once, then registers on the given context
 * for battery, time-tick, time-zone and close-system-dialogs broadcasts. Time broadcasts refresh
 * the clock and date. Battery broadcasts compute a percentage and, when plugged in, an estimated
 * time to full, which is shown only while charging or full. A close-dialogs broadcast whose reason
 * is the home key finishes the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;

import com.lorlebex.antivirus.desklock.NewSimpleLockActivity;
import com.lorlebex.antivirusfree.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatteryInfoReceiver
{
    /**
     * The same instance that registerReceiver gets at the end of the constructor, which is the one
     * needed to unregister it.
     */
    public BroadcastReceiver receiver;
    /**
     * Read on each broadcast. Every use casts it to NewSimpleLockActivity, and a null value makes
     * the time, battery and home-key branches do nothing.
     */
    public LockScreenView lockScreen;

    public BatteryInfoReceiver(Context context, LockScreenView screen)
    {
        this.lockScreen = screen;
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(final Context context, Intent intent)
            {
                switch (intent.getAction())
                {
                    // A time-zone change and the once-a-minute tick share one branch, since both
                    // only need the clock and date redrawn.
                    case Intent.ACTION_TIMEZONE_CHANGED:
                    case Intent.ACTION_TIME_TICK:
                        if (lockScreen != null)
                        {
                            //界面更新显示时间和日期
                            String currentTime = ScreenUtils.getCurrentTime(context.getApplicationContext());
                            ((NewSimpleLockActivity)lockScreen).timeText.setText(currentTime);
                            String currentDate = ScreenUtils.getCurrentDate(context.getApplicationContext());
                            ((NewSimpleLockActivity)lockScreen).dateText.setText(currentDate);
                        }
                        break;
                    case Intent.ACTION_BATTERY_CHANGED:
                        if (lockScreen != null)
                        {
                            // 获取当前电量
                            int level = intent.getIntExtra("level", 0);
                            // 获取手机的电量的最大值
                            int scale = intent.getIntExtra("scale", 0);
                            // 除一下、得到一个百分比
                            DecimalFormat format = new DecimalFormat("#", new DecimalFormatSymbols(Locale.ENGLISH));
                            format.applyPattern("#");
                            // The percentage is level / scale × 100, rounded to a whole number by
                            // the "#" pattern. For example, level 57 with scale 100 gives "57".
                            // With scale 0 the float division yields infinity or NaN rather than
                            // throwing.
                            String percent = format.format((float) level / scale * 100.0F);

                            // This is the fallback value: the empty catch below leaves p at 10
                            // whenever the digits-only text can't be parsed.
                            int p = 10;
                            try
                            {
                                // Every non-digit character, including a sign or grouping mark, is
                                // stripped before parseInt sees the text.
                                Pattern pattern = Pattern.compile("[^0-9]");
                                Matcher matcher = pattern.matcher(percent);
                                String battery = matcher.replaceAll("").trim();
                                p = Integer.parseInt(battery);
                            }
                            catch (Exception ep)
                            {
                            }

                            boolean isCharging = false;
                            int status = intent.getIntExtra("status", 0);
                            // Full counts as charging, so a full battery on the charger still
                            // shows the charge-time text.
                            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)
                            {
                                isCharging = true;
                            }

                            NewSimpleLockActivity screen = (NewSimpleLockActivity) lockScreen;
                            String time = "";
                            String label = "";
                            Context ctxt = screen.getApplicationContext();
                            String batteryTimeText = null;

                            long[] plusTimeArray = new long[2];

                            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

                            // -1 means no estimate. It survives only when chargePlug is 0, that is
                            // unplugged, and then the text block below is skipped.
                            long chargingTime = -1;

                            // Only AC and USB fill this array. Any other plug type leaves both
                            // values at 0.
                            switch (chargePlug)
                            {
                                case BatteryManager.BATTERY_PLUGGED_AC:
                                    plusTimeArray[0] = 50; //电量百分比依据
                                    plusTimeArray[1] = 3967350; // 所需秒数
                                    break;
                                // The USB step time is about 3.1 times the AC one, so for the same
                                // gap a USB estimate comes out about three times longer.
                                case BatteryManager.BATTERY_PLUGGED_USB:
                                    plusTimeArray[0] = 50; //电量百分比依据
                                    plusTimeArray[1] = 12288400; // 所需秒数
                                    break;
                            }

                            long oneDataPiece = plusTimeArray[0];
                            long oneDataSection = plusTimeArray[1];

                            // Any plugged source gets an estimate; other sources than AC/USB end up at zero
                            if (chargePlug != 0)
                            {
                                double oneSectionMinutes = 0;
                                if (oneDataPiece > 0)
                                {
                                    // Gives the time per one percent: on AC 3967350 / 50 = 79347,
                                    // on USB 12288400 / 50 = 245768. The > 0 guard keeps other
                                    // plug types from dividing by zero and leaves them at 0.
                                    oneSectionMinutes = oneDataSection / (double) oneDataPiece;
                                }
                                int amount = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                                // The remaining percent is measured against EXTRA_SCALE, which is
                                // the same "scale" extra read earlier, not a fixed 100.
                                double sType = amount - p;
                                // The cast to long happens before the integer division by 1000.
                                // Example on AC with p 57 and scale 100:
                                // 3967350 / 50 × 43 = 3411921, and 3411921 / 1000 gives 3411.
                                chargingTime = (long) (oneSectionMinutes * sType) / 1000;
                            }

                            // -1 passes through this narrowing cast unchanged when the device is
                            // unplugged.
                            int time_rest = (int) chargingTime;

                            if (time_rest != -1)
                            {
                                // The value is treated as seconds, and leftover seconds are
                                // dropped. For example, 3411 gives 3411 / 60 / 60 = 0 hours and
                                // 3411 / 60 % 60 = 56 minutes, so the minutes-only text is chosen.
                                int time_hour = time_rest / 60;
                                time_hour = time_hour / 60;
                                int time_minute = time_rest / 60 % 60;

                                label = ctxt.getResources().getString(R.string.battery_full_time_start_text);

                                // 提供剩余充满时间
                                if ((time_hour == 0) && (time_minute > 0))
                                {
                                    batteryTimeText = label + " " + ctxt.getResources().getQuantityString(R.plurals.battery_full_time_minute, time_minute, time_minute);
                                }
                                else if ((time_hour > 0) && (time_minute == 0))
                                {
                                    batteryTimeText = label + " " + ctxt.getResources().getQuantityString(R.plurals.battery_full_time_hour, time_hour, time_hour);
                                }
                                else if ((time_hour > 0) && (time_minute > 0))
                                {
                                    batteryTimeText = label + " " + ctxt.getResources().getQuantityString(R.plurals.battery_full_time_hour, time_hour, time_hour) + " " + ctxt.getResources().getQuantityString(R.plurals.battery_full_time_minute, time_minute, time_minute);
                                }
                                else if ((time_hour == 0) && (time_minute == 0) && (p < 100))
                                {
                                    batteryTimeText = label + " " + ctxt.getResources().getQuantityString(R.plurals.battery_full_time_minute, 1, 1);
                                }


                                // 满电了
                                if (p == 100)
                                {
                                    time = ctxt.getResources().getString(R.string.battery_is_full);
                                    batteryTimeText = time;
                                }
                            }

                            // If the status reports charging but no plug is reported, no text was
                            // built and the view is hidden rather than left showing old text.
                            if (isCharging)
                            {
                                screen.chargeTimeText.setVisibility(View.VISIBLE);

                                if (TextUtils.isEmpty(batteryTimeText))
                                {
                                    screen.chargeTimeText.setVisibility(View.INVISIBLE);
                                }
                                else
                                {
                                    screen.chargeTimeText.setText(batteryTimeText);
                                }
                            }
                            else
                            {
                                screen.chargeTimeText.setVisibility(View.INVISIBLE);
                            }

                            //界面更新显示时间和日期
                            String currentTime = ScreenUtils.getCurrentTime(context.getApplicationContext());
                            ((NewSimpleLockActivity) lockScreen).timeText.setText(currentTime);
                            String currentDate = ScreenUtils.getCurrentDate(context.getApplicationContext());
                            ((NewSimpleLockActivity) lockScreen).dateText.setText(currentDate);
                        }
                        break;
                    case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                        if (lockScreen != null)
                        {
                            // The reason extra is compared with the literal "homekey"; any other
                            // reason, or none, leaves the screen open.
                            String reason = intent.getStringExtra("reason");
                            //监听home键
                            if ("homekey".equals(reason))
                            {
                                ((NewSimpleLockActivity) lockScreen).finish();
                            }
                        }
                        break;
                }
            }
        };

        // The filter holds exactly the four actions handled in onReceive. ACTION_BATTERY_CHANGED
        // is sticky, so registering also delivers the current battery state right away.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);


        //界面更新显示时间和日期
        String currentTime = ScreenUtils.getCurrentTime(context.getApplicationContext());
        ((NewSimpleLockActivity) screen).timeText.setText(currentTime);
        String currentDate = ScreenUtils.getCurrentDate(context.getApplicationContext());
        ((NewSimpleLockActivity) screen).dateText.setText(currentDate);

        context.registerReceiver(receiver, intentFilter);
    }
}
