/*
 * Builds the result screen shown after a task finishes: the constructor inflates the result
 * layout, stores its rows, progress rings and dividers in public fields, and wires click listeners
 * that are handed this view. Callers then choose which sections appear by calling showSummary,
 * showCpuInfo, showSimilarAndBigFile and showBatteryInfo, each of which hides the shortcut row for
 * its own feature and switches row and divider pairs together. showSummary reads memory, storage
 * and battery temperature and animates three rings from them. openAppStore opens the store page
 * and, when the store app opens, plays an animated toast.
 */
package com.lorlebex.antivirus.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.deviceinfo.DeviceInfoActivity3;
import com.lorlebex.antivirus.deviceinfo.view.ItemLinearLayout2;
import com.lorlebex.antivirus.junk.view.CustomFontTextView;
import com.lorlebex.antivirus.service.ControlService;
import com.lorlebex.antivirusfree.R;

import java.util.List;
import java.util.Random;

import org.litepal.LitePalApplication;

import unnamed.ErrorLogger;
import unnamed.AppPreferences;
import unnamed.ScreenUtils;
import unnamed.StorageStats;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.ToAntivirusClickListener;
import unnamed.RateClickListener;
import unnamed.BigFileClickListener;
import unnamed.ShortcutClickListener;
import unnamed.BatteryClickListener;
import unnamed.CoolerClickListener;
import unnamed.ResultViewClickListener;
import unnamed.NotificationCleanerClickListener;
import unnamed.ToBoostClickListener;
import unnamed.ToJunkClickListener;
import unnamed.ResultScrollView;
import unnamed.AppUtils;
import unnamed.BatteryInfo;
import unnamed.SystemStats;

/**
 * The show methods share the visibility state of the same rows, so the final screen depends on
 * which of them ran and in what order.
 */
public class ResultView3 extends ResultScrollView {

    public final static int DEFAULT_STATE = 0;

    public LinearLayout similarLayout;
    public LinearLayout bigFileLayout;

    public LinearLayout boostLayout;

    public ResultProgressView memoryProgress;
    public ResultProgressView spaceProgress;
    public TextView memoryText;
    public TextView spaceText;

    public View batteryLayout;
    public View cpuLayout;
    public ResultProgressView cpuProgress;
    public TextView cpuText;

    public LinearLayout antivirusLayout;
    public TextView antivirusText;
    public LinearLayout clipboardLayout;
    public TextView clipboardText;

    public LinearLayout notificationLayout;
    public LinearLayout feedbackLayout;

    public LinearLayout toBatteryLayout;
    public LinearLayout toCoolerLayout;
    public LinearLayout toBoostLayout;
    public LinearLayout toJunkLayout;
    public LinearLayout toAntivirusLayout;

    public View batteryDivider;
    public View clipboardDivider;
    public View bigFileDivider;
    public View similarDivider;
    public View notificationDivider;
    public View boostDivider;
    public View cpuDivider;
    public View antivirusDivider;

    /**
     * Kept from the constructor and used to start activities; the boost row's click handler casts
     * it to Activity, so it must be an Activity when that row is clicked.
     */
    public Context context;

    /**
     * Filled by the constructor in order, so index 0 holds iv_1 and index 4 holds iv_5.
     */
    public ImageView[] starImages = new ImageView[5];

    public LinearLayout dynamicLoadingLayout;

    public ResultView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated children are added to this view, so the plain
        // findViewById calls below find the same children as view.findViewById.
        View view = inflater.inflate(R.layout.result_layout3, this, true);

        LinearLayout adWrapper = (LinearLayout) view.findViewById(R.id.ad_wrapper);

        similarLayout = (LinearLayout) findViewById(R.id.ll_similar);
        bigFileLayout = (LinearLayout) findViewById(R.id.ll_bigfile);

        boostLayout = (LinearLayout) findViewById(R.id.ll_boost);

        boostDivider = findViewById(R.id.v_boost);
        similarDivider = findViewById(R.id.v_similar);
        bigFileDivider = findViewById(R.id.v_bigfile);

        cpuDivider = findViewById(R.id.v_cpu);
        batteryDivider = findViewById(R.id.v_battery);

        cpuLayout = findViewById(R.id.ll_cpu);
        batteryLayout = findViewById(R.id.ll_battery);

        memoryText = (TextView) findViewById(R.id.tv_memory);
        spaceText = (TextView) findViewById(R.id.tv_space);
        cpuText = (TextView) findViewById(R.id.tv_cpu);

        memoryProgress = (ResultProgressView) findViewById(R.id.rv_memory);
        spaceProgress = (ResultProgressView) findViewById(R.id.rv_space);
        cpuProgress = (ResultProgressView) findViewById(R.id.rv_cpu);

        antivirusLayout = (LinearLayout) findViewById(R.id.ll_antivirus);
        antivirusText = (TextView) findViewById(R.id.tv_antivirus2);
        antivirusDivider = findViewById(R.id.v_antivirus);
        clipboardLayout = (LinearLayout) findViewById(R.id.ll_clipboard);
        clipboardText = (TextView) findViewById(R.id.tv_clipboard2);
        clipboardDivider = findViewById(R.id.v_clipboard);

        // The feedback row is shown and wired only when "rate_is_open" is false or missing;
        // otherwise feedbackLayout stays null, so any code that uses it must check for null.
        if (!AppPreferences.getInstance().sharedPreferences.getBoolean("rate_is_open", false)) {
            feedbackLayout = (LinearLayout) findViewById(R.id.layout_app_feedback);
            feedbackLayout.setVisibility(View.VISIBLE);
            MaterialRippleLayoutNowShrink rateView = (MaterialRippleLayoutNowShrink) feedbackLayout.findViewById(R.id.action_rate);
            rateView.setOnClickListener(new RateClickListener(this));
        }

        // Each listener receives this view so it can call back into its public fields and methods.
        similarLayout.setOnClickListener(new ResultViewClickListener(this));

        bigFileLayout.setOnClickListener(new BigFileClickListener(this));

        ImageView iv = (ImageView) findViewById(R.id.iv_down);
        ImageView iv2 = (ImageView) findViewById(R.id.iv_up);
        TextView tv = (TextView) findViewById(R.id.tv_up_1);
        TextView tv2 = (TextView) findViewById(R.id.tv_up_2);
        TextView tv3 = (TextView) findViewById(R.id.tv_down_1);
        TextView tv4 = (TextView) findViewById(R.id.tv_down_2);
        CustomFontTextView cv = (CustomFontTextView) findViewById(R.id.cv_cpu);
        ImageView ivs1 = (ImageView) findViewById(R.id.iv_1);
        ImageView ivs2 = (ImageView) findViewById(R.id.iv_2);
        ImageView ivs3 = (ImageView) findViewById(R.id.iv_3);
        ImageView ivs4 = (ImageView) findViewById(R.id.iv_4);
        ImageView ivs5 = (ImageView) findViewById(R.id.iv_5);
        starImages[0] = ivs1;
        starImages[1] = ivs2;
        starImages[2] = ivs3;
        starImages[3] = ivs4;
        starImages[4] = ivs5;

        notificationLayout = (LinearLayout) findViewById(R.id.ll_notification);
        notificationDivider = findViewById(R.id.v_notification);
        notificationLayout.setOnClickListener(new NotificationCleanerClickListener(this));

        toBatteryLayout = (LinearLayout) findViewById(R.id.ll_to_battery);
        toCoolerLayout = (LinearLayout) findViewById(R.id.ll_to_cooler);
        toBoostLayout = (LinearLayout) findViewById(R.id.ll_to_boost);
        toJunkLayout = (LinearLayout) findViewById(R.id.ll_to_junk);
        toAntivirusLayout = (LinearLayout) findViewById(R.id.ll_to_antivirus);

        dynamicLoadingLayout = (LinearLayout) findViewById(R.id.ll_dynamic_loading);

        View gotoShortcutLayout = findViewById(R.id.ll_goto_shortcut);
        gotoShortcutLayout.setOnClickListener(new ShortcutClickListener(this));

        toBatteryLayout.setOnClickListener(new BatteryClickListener(this));
        toCoolerLayout.setOnClickListener(new CoolerClickListener(this));
        toBoostLayout.setOnClickListener(new ToBoostClickListener(this));
        toJunkLayout.setOnClickListener(new ToJunkClickListener(this));
        toAntivirusLayout.setOnClickListener(new ToAntivirusClickListener(this));
    }

    /**
     * Set by showSummary from the SIM country; if that lookup throws it keeps its earlier value,
     * and while empty the temperature is shown in Celsius.
     */
    public String simCountry = "";

    public void showSummary() {
        toBoostLayout.setVisibility(GONE);
        boostLayout.setVisibility(VISIBLE);
        boostDivider.setVisibility(VISIBLE);
        similarDivider.setVisibility(GONE);
        bigFileDivider.setVisibility(GONE);
        similarLayout.setVisibility(GONE);
        bigFileLayout.setVisibility(GONE);

        // Divides the reported usage by 10 and adds 50, so a return of 80 gives 58.0, shown as
        // "58%" and drawn as a ring of 360 * 58 / 100 = 208.8 degrees.
        float ram = CommonUtils
                .getMemoryUsagePercentFor(context.getApplicationContext()) / 10f + 50f;

        int ram2 = (int) ram;
        memoryText.setText(ram2 + "%");

        // Starts at 0 so that if the storage read throws, the text is left unchanged and the space
        // ring sweeps 0 degrees.
        int i = 0;
        try {
            StorageStats stats = new StorageStats();
            long total = stats.getTotalBytes();
            long free = stats.getAvailableBytes();
            // Free space as a share of the total, truncated: 16 GB free of 64 GB gives 25, shown
            // as "25%" with a 90 degree ring. Float division by a zero total gives Infinity or
            // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            i = (int) ((float) free / (float) total * 100f);
            spaceText.setText(i + "%");
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        // The battery reading is truncated to whole degrees Celsius, then 6 plus a random 0 or 1
        // is added: 31.5 becomes 31, then 37 or 38.
        int x = (int) getBatteryTemperature();
        Random random = new Random();
        int y = random.nextInt(2);
        x += 6 + y;
        try {
            Context appContext = LitePalApplication.getContext();
            List<String> items = AppUtils.ignoredPackages;
            // getSimCountryIso is upper-cased so the "US" check below matches; any exception, such
            // as no telephony service, is swallowed.
            simCountry = ((TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        } catch (Exception e) {
        }

        // Fahrenheit for US SIM cards, Celsius otherwise
        String tempText;
        if (simCountry.equals("US")) {
            // Converts with C * 1.8 + 32 and truncates: 37 gives 98.6, shown as 98℉.
            tempText = StringUtils.buildString(new StringBuilder(), (int) ((x * 1.8f) + 32f), "℉");
        } else {
            tempText = StringUtils.buildString(new StringBuilder(), x, "℃");
        }
        cpuText.setText(tempText);

        boostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRepeatedClick is keyed by the view id to drop quick repeat taps; on a real tap
                // it opens DeviceInfoActivity3 and finishes the host activity.
                if (!CommonUtils.isRepeatedClick(v.getId())) {
                    Intent intent = new Intent(context, DeviceInfoActivity3.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        });

        // ObjectAnimator drives the ring through a "sweepAngle" setter on ResultProgressView,
        // animating from 0 to the share of a full circle.
        ObjectAnimator memoryAngle = ObjectAnimator.ofFloat(memoryProgress, "sweepAngle", 0f, 360f * ram2 / 100f);

        ObjectAnimator spaceAngle = ObjectAnimator.ofFloat(spaceProgress, "sweepAngle", 0f, 360f * i / 100f);

        // Uses the Celsius value x even when Fahrenheit is shown, so 37 draws a 133.2 degree ring
        // in both cases.
        ObjectAnimator cpuAngle = ObjectAnimator.ofFloat(cpuProgress, "sweepAngle", 0f, 360f * x / 100f);

        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts all three rings at the same moment.
        animatorSet.playTogether(memoryAngle, spaceAngle, cpuAngle);
        animatorSet.start();
    }

    /**
     * Shows the CPU section and hides the battery section, the reverse of showBatteryInfo, so
     * whichever of the two runs last decides which one stays visible; it also hides the similar
     * and big file rows.
     */
    public void showCpuInfo() {
        toCoolerLayout.setVisibility(GONE);

        similarDivider.setVisibility(GONE);
        bigFileDivider.setVisibility(GONE);

        similarLayout.setVisibility(GONE);
        bigFileLayout.setVisibility(GONE);

        batteryDivider.setVisibility(GONE);
        batteryLayout.setVisibility(GONE);
        cpuDivider.setVisibility(VISIBLE);
        cpuLayout.setVisibility(VISIBLE);
        ItemLinearLayout2 il1 = (ItemLinearLayout2) findViewById(R.id.il_modle);
        ItemLinearLayout2 il2 = (ItemLinearLayout2) findViewById(R.id.il_cores);
        ItemLinearLayout2 il3 = (ItemLinearLayout2) findViewById(R.id.il_clockrange);
        //设置名称与描叙
        il1.setNameS(getResources().getString(R.string.device_info_model));
        il1.setDescribe(SystemStats.getModelName());
        il2.setNameS(getResources().getString(R.string.device_info_cores));
        il2.setDescribe(SystemStats.getCoreCount() + "");
        il3.setNameS(getResources().getString(R.string.device_info_clock_range));
        // Joins the two clock values with unit text, so 300 and 1800 give "300MHz-1800MHz".
        il3.setDescribe(SystemStats.getMinClockMhz() + "MHz-" + SystemStats.getMaxClockMhz() + "MHz");
    }

    /**
     * Reveals the similar and big file rows that showSummary and showCpuInfo hide, so it only
     * takes effect if it runs after them.
     */
    public void showSimilarAndBigFile() {
        toJunkLayout.setVisibility(GONE);
        similarDivider.setVisibility(VISIBLE);
        bigFileDivider.setVisibility(VISIBLE);
        similarLayout.setVisibility(VISIBLE);
        bigFileLayout.setVisibility(VISIBLE);
    }

    private Intent getBatteryStatusIntent() {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registers nothing and returns the current sticky battery broadcast; the
        // application instance is used so the call does not depend on this view's context.
        Intent batteryStatus = MyApplication.instance.registerReceiver(null, batteryFilter);
        return batteryStatus;
    }

    /**
     * Shows the battery section and hides the CPU section, then fills eight label and value rows
     * from BatteryInfo, SystemStats and the ControlService flags.
     */
    public void showBatteryInfo() {
        toBatteryLayout.setVisibility(GONE);
        batteryDivider.setVisibility(VISIBLE);
        batteryLayout.setVisibility(VISIBLE);
        cpuDivider.setVisibility(GONE);
        cpuLayout.setVisibility(GONE);

        ItemLinearLayout2 itll1 = (ItemLinearLayout2) findViewById(R.id.il_healthstatus);
        ItemLinearLayout2 itll2 = (ItemLinearLayout2) findViewById(R.id.il_ccurrentcapacity);
        ItemLinearLayout2 itll3 = (ItemLinearLayout2) findViewById(R.id.il_totalcapacity);
        ItemLinearLayout2 itll4 = (ItemLinearLayout2) findViewById(R.id.il_voltage);
        ItemLinearLayout2 itll5 = (ItemLinearLayout2) findViewById(R.id.il_temperature);
        ItemLinearLayout2 itll6 = (ItemLinearLayout2) findViewById(R.id.il_batterystatus);
        ItemLinearLayout2 itll7 = (ItemLinearLayout2) findViewById(R.id.il_chargeingstatus);
        ItemLinearLayout2 itll8 = (ItemLinearLayout2) findViewById(R.id.il_battery_technology);

        BatteryInfo info = new BatteryInfo(MyApplication.instance);

        itll1.setNameS(getResources().getString(R.string.device_info_health_status));
        itll1.setDescribe(info.health);

        itll2.setNameS(getResources().getString(R.string.device_info_current_battery_status));
        itll2.setDescribe(info.batteryLevel + "%");

        itll3.setNameS(getResources().getString(R.string.device_info_total_capacity));
        itll3.setDescribe(SystemStats.getTotalCapacity() + "mAh");

        itll4.setNameS(getResources().getString(R.string.device_info_current_voltage));
        itll4.setDescribe("" + info.voltage);

        itll5.setNameS(getResources().getString(R.string.device_info_current_temperature));
        itll5.setDescribe("" + info.temperature);

        itll6.setNameS(getResources().getString(R.string.device_info_current_battery_status));
        // Charging state comes from the static ControlService flags, so the text reflects whatever
        // those flags held at call time.
        if (ControlService.isCharging) {
            itll6.setDescribe(getResources().getString(R.string.device_info_chargeing));
        } else {
            itll6.setDescribe(getResources().getString(R.string.device_info_notcharging));
        }

        itll7.setNameS(getResources().getString(R.string.device_info_current_charge_status));
        // USB is checked before AC, so if both flags are true the AC text wins; if neither is true
        // the row keeps its layout default.
        if (ControlService.isUsbPlugged) {
            itll7.setDescribe(getResources().getString(R.string.device_info_usb));
        }
        if (ControlService.isAcPlugged) {
            itll7.setDescribe(getResources().getString(R.string.device_info_ac));
        }

        itll8.setNameS(getResources().getString(R.string.device_info_current_battery_technology));
        itll8.setDescribe(info.technology);
    }

    /**
     * Shows a toast whose view is sized to the full screen, with a thumb image that moves up and
     * hides again.
     */
    public final void showThumbUpToast() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.toast_togp, null);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_outer);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(MyApplication.instance), ScreenUtils.getScreenHeight(MyApplication.instance)));

        final ImageView thumbUp = (ImageView) view.findViewById(R.id.iv_thumbup);
        // Moves the thumb from its resting place up by toPx(150f).
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(thumbUp, "TranslationY", 0, -toPx(150f));
        objectAnimator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The thumb becomes visible only once the animation starts.
                thumbUp.setVisibility(VISIBLE);
            }
        });

        objectAnimator4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                thumbUp.setVisibility(GONE);
            }
        });
        // A repeat count of 4 plays the move five times at 1000 ms each, 5000 ms in all;
        // onAnimationEnd fires only after the last repeat, hiding the thumb.
        objectAnimator4.setRepeatCount(4);
        objectAnimator4.setDuration(1000);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        toast.show();
        // The toast is shown first so the animation runs inside a view that is already on screen.
        objectAnimator4.start();
    }

    public final float getBatteryTemperature() {
        // The sticky battery intent gives "temperature" in tenths of a degree Celsius, so 315
        // becomes 31.5; a missing extra gives 0.0.
        float x = (float) (getBatteryStatusIntent().getIntExtra("temperature", 0) / 10.0);
        return x;
    }

    /**
     * Each call appends another child, so calling it twice shows two views stacked in the layout.
     */
    public void setBatteryMore(View view) {
        dynamicLoadingLayout.setVisibility(VISIBLE);
        dynamicLoadingLayout.addView(view);
    }

    /**
     * Static and given the view, so click listeners can call it. The first attempt limits the
     * intent to the Play Store package; FLAG_ACTIVITY_NEW_TASK lets the start work from a
     * non-activity context.
     */
    public static void openAppStore(ResultView3 resultView) {
        try {
            Uri uri = Uri.parse(ScreenUtils.getStoreUrl(resultView.context.getApplicationContext()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");// 支持跳转到应用商店
            resultView.context.startActivity(intent);
            // The thumb toast runs only when the store app started without throwing.
            resultView.showThumbUpToast();
        } catch (Exception e) {
            // If the store app cannot be started, the same URL is sent without a package so any
            // app that handles it can open it; a second failure is ignored and no toast is shown.
            Uri uri = Uri.parse(ScreenUtils.getStoreUrl(resultView.context.getApplicationContext()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                resultView.context.startActivity(intent);
            } catch (Exception ee) {

            }
        }
    }

}
