package com.lorlebex.antivirus.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.android.gms.internal.config.zzam;
import com.google.android.gms.internal.config.zzao;
import com.google.android.gms.internal.config.zzap;
import com.google.android.gms.internal.config.zze;
import com.google.android.gms.internal.config.zzi;
import com.google.android.gms.internal.config.zzj;
import com.google.android.gms.internal.config.zzv;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.boost.activity.BTForSNotify;
import com.lorlebex.antivirus.cooler.activity.CoolerTransferActivity;
import com.lorlebex.antivirus.desklock.NewSimpleLockActivity;
import com.lorlebex.antivirus.desklock.tools.PhoneCallReceiver;
import com.lorlebex.antivirus.service.daemon.JobService;
import com.lorlebex.antivirusfree.R;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClientWrapper;
import unnamed.AppInstance;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.ConfigFetchCallback;
import unnamed.DaemonConfig;
import unnamed.ErrorLogger;
import unnamed.KeepAliveRunnable;
import unnamed.ObservableBoolean;
import unnamed.OnCompleteListener;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigSettings;
import unnamed.Task;
import unnamed.ToggleNotifications;

/**
 * Background service that fetches remote config hourly and reacts to battery and screen events
 * with notifications and the lock screen. It also schedules a keep-alive thread or periodic job.
 */
public class ControlService extends Service {

    /**
     * Set in onCreate. startIfNeeded only starts the service while this is null.
     */
    public static ControlService instance;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    public AppPreferences preferences;

    public RemoteConfig remoteConfig;

    /**
     * Static mark shared with BatteryReceiver, whose temperature check runs at most once per 40
     * minutes from it. onCreate sets it, so the first check waits 40 minutes.
     */
    public static long lastCheckTime = 0;

    public static int batteryLevel;

    public static boolean isCharging;

    public static boolean isUsbPlugged;

    public static boolean isAcPlugged;

    public int temperature;

    public BatteryReceiver batteryReceiver;


    /**
     * Target of the hourly alarm broadcast. Errors are logged so a failed fetch does not escape
     * onReceive.
     */
    public BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                fetchRemoteConfig();
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    };

    /**
     * On the first call this only stores the current time as a baseline. Afterwards the RAM notice
     * can appear once the stored time is over 24 h old. This method never advances that time after
     * the baseline.
     */
    public static void notifyBoostIfNeeded(ControlService service, Context context) {
        if (CommonUtils.isBoostNotifyEnabled()) {
            long lastClickTime = AppPreferences.getInstance().sharedPreferences.getLong("notification_boost_last_click_time", 0L);
            if (lastClickTime == 0L) {
                AppPreferences preferences = AppPreferences.getInstance();
                long currentTime = System.currentTimeMillis();
                preferences.editor.putLong("notification_boost_last_click_time", currentTime).commit();
            } else if (System.currentTimeMillis() - lastClickTime > 24 * 60 * 60 * 1000L) {
                // The default threshold is 80 percent. The notice appears only when used memory is
                // strictly above it.
                int boostSize = AppPreferences.getInstance().sharedPreferences.getInt("boost_notification_size", 80);
                CommonUtils.getMemoryUsagePercent();
                if (CommonUtils.getMemoryUsagePercent() > boostSize) {
                    CommonUtils.showBoostNotification(context, context.getResources().getString(R.string.notify_ram_content),
                            context.getResources().getString(R.string.notify_ram_title),
                            context.getResources().getString(R.string.boost), BTForSNotify.class);
                }
            }
        }
    }

    public static void startIfNeeded(Context context) {
        if (instance == null) {
            // Start failures, such as background-start restrictions on newer Android, are ignored.
            try {
                Intent intent = new Intent(context, ControlService.class);
                context.startService(intent);
            } catch (Throwable e) {
                // ignore failures to start the service
            }
        }
    }

    /**
     * Builds the fetch request under the read lock. On success it activates fetched values under
     * the write lock, then copies selected keys into preferences.
     */
    public final void fetchRemoteConfig() {
        RemoteConfig config = remoteConfig;
        zzap configInfo = new zzap();
        config.lock.readLock().lock();
        try {
            zzao fetched = config.fetchedConfig;
            // -1 stands for "never fetched".
            configInfo.zzb(fetched == null ? -1L : fetched.getTimestamp());
            configInfo.zzf(config.configInfo.getLastFetchStatus());
            RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
            settingsBuilder.developerModeEnabled = config.configInfo.isDeveloperModeEnabled();
            configInfo.setConfigSettings(new RemoteConfigSettings(settingsBuilder, null));
        } finally {
            config.lock.readLock().unlock();
        }

        // 1 hour in seconds.
        // If in developer mode cacheExpiration is set to 0, so each fetch will retrieve values from
        // the server.
        long cacheExpiration = configInfo.getConfigSettings().developerModeEnabled ? 0L : 3600L;

        RemoteConfig fetchConfig = remoteConfig;
        ApiClientWrapper apiClient = new zzv(fetchConfig.context);
        ObservableBoolean resultSource = new ObservableBoolean<>();
        fetchConfig.lock.readLock().lock();
        try {
            zzj requestBuilder = new zzj();
            requestBuilder.zza(cacheExpiration);
            AppInstance app = fetchConfig.app;
            if (app != null) {
                app.ensureNotDeleted();
                requestBuilder.zza(app.options.appId);
            }
            if (fetchConfig.configInfo.isDeveloperModeEnabled()) {
                requestBuilder.zza("_rcn_developer", "true");
            }
            requestBuilder.zza(10300);
            zzao active = fetchConfig.activeConfig;
            int maxSeconds = Integer.MAX_VALUE;
            // seconds since the active config was set, capped at Integer.MAX_VALUE
            if (active != null && active.getTimestamp() != -1L) {
                // Converting truncates, e.g. 90,500 ms becomes 90 s. The cap keeps very old
                // timestamps from overflowing int.
                long elapsed = System.currentTimeMillis() - fetchConfig.activeConfig.getTimestamp();
                long seconds = TimeUnit.SECONDS.convert(elapsed, TimeUnit.MILLISECONDS);
                requestBuilder.zzc(seconds < 2147483647L ? (int) seconds : Integer.MAX_VALUE);
            }
            // seconds since the last fetch, capped at Integer.MAX_VALUE
            zzao fetched = fetchConfig.fetchedConfig;
            // A -1 timestamp means no fetch yet, so the field is left unset.
            if (fetched != null && fetched.getTimestamp() != -1L) {
                long elapsed = System.currentTimeMillis() - fetchConfig.fetchedConfig.getTimestamp();
                long seconds = TimeUnit.SECONDS.convert(elapsed, TimeUnit.MILLISECONDS);
                requestBuilder.zzb(seconds < 2147483647L ? (int) seconds : maxSeconds);
            }
            zzi request = requestBuilder.zzg();
            zze.zzf.zza(apiClient.asGoogleApiClient(), request).setResultCallback(new ConfigFetchCallback(fetchConfig, resultSource));
        } finally {
            fetchConfig.lock.readLock().unlock();
        }

        resultSource.task
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            RemoteConfig config = remoteConfig;
                            config.lock.writeLock().lock();
                            try {
                                zzao fetched = config.fetchedConfig;
                                // Activates only when there is no active config, or the fetched
                                // one is newer.
                                if (fetched != null && (config.activeConfig == null || fetched.getTimestamp() > config.activeConfig.getTimestamp())) {
                                    long timestamp = config.fetchedConfig.getTimestamp();
                                    config.activeConfig = config.fetchedConfig;
                                    // The active config is restamped to now. fetchedConfig keeps
                                    // only the old fetch time, so the next request still reports
                                    // time since that fetch.
                                    config.activeConfig.setTimestamp(System.currentTimeMillis());
                                    config.fetchedConfig = new zzao(null, timestamp, null);
                                    List list = config.activeConfig.zzh();
                                    zzam saveTask = new zzam(config.storageContext, list);
                                    // The serial executor runs saves one at a time in submission
                                    // order.
                                    AsyncTask.SERIAL_EXECUTOR.execute(saveTask);
                                    config.persistState();
                                }
                            } finally {
                                config.lock.writeLock().unlock();
                            }
                        }
                        // Runs whether or not the fetch succeeded, so it stores whatever values
                        // are currently active.
                        try {
                            Long version = remoteConfig.getLong("version");
                            Long app_Version = remoteConfig.getLong("app_version");
                            String admob_developed = remoteConfig.getString("admob_developed");
                            String admob_developing = remoteConfig.getString("admob_developing");
                            String new_url = remoteConfig.getString("new_url");
                            String s = "setConfig: version" + version;
                            preferences.editor.putString("admob_developed", admob_developed).commit();
                            preferences.editor.putString("admob_developing", admob_developing).commit();
                            preferences.editor.putString("new_url", new_url).commit();
                            preferences.editor.putLong("app_version", app_Version).commit();

                            // A version above 15 enables the screen-off lock, and 15 or below
                            // disables it. Before any fetch the screen-off check reads open_lock
                            // as true.
                            if (15 < version) {
                                preferences.editor.putBoolean("open_lock", true).commit();
                            } else {
                                preferences.editor.putBoolean("open_lock", false).commit();
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }
                });
    }

    public Context context;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        // For the package name checked here, setup stops before super.onCreate. No receivers,
        // alarm or instance are set in that case.
        if (getApplicationContext().getPackageName().equals("com.lorlebex.antivirus.pro")) {
            return;
        }
        super.onCreate();

        try {
            //新版daemon
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //5.1及以下版本
                String processName = DaemonConfig.PROCESS_NAME;
                // On API 22 and below a thread keeps the service alive. 300 is passed through to
                // KeepAliveRunnable.
                new Thread(new KeepAliveRunnable(this, ControlService.class, 300)).start();


            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                //6.0及以上版本
                //执行task
                if (JobService.shouldReschedule) {
                    try {
                        // Cleared before scheduling, so later creates in this process skip it even
                        // if scheduling throws.
                        JobService.shouldReschedule = false;
                        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, JobService.class));
                        // On API 24 and above JobScheduler raises periodic intervals under 15
                        // minutes to 15 minutes.
                        builder.setPeriodic(60*1000);
                        //设备重启时，执行该任务
                        builder.setPersisted(true);
                        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                        jobScheduler.schedule(builder.build());
                    } catch (Exception e) {

                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        instance = this;
        preferences = AppPreferences.getInstance();
        // Starts the 40-minute window for the battery-driven temperature check.
        lastCheckTime = System.currentTimeMillis();

        context = getApplicationContext();
        try {
            remoteConfig = RemoteConfig.getInstance();
            // Switch developer mode off and persist the change if it was on.
            remoteConfig.lock.writeLock().lock();
            try {
                boolean developerModeEnabled = remoteConfig.configInfo.isDeveloperModeEnabled();
                // Forces developer mode off, so fetches use the 3600 s cache. It persists only
                // when the value actually changed.
                remoteConfig.configInfo.zza(false);
                if (developerModeEnabled) {
                    remoteConfig.persistState();
                }
            } finally {
                remoteConfig.lock.writeLock().unlock();
            }
            // Initial fetch. The alarm set up below repeats it hourly.
            fetchRemoteConfig();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }


        try {
            //register battery receiver
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // BATTERY_CHANGED is sticky, so registering delivers the current state at once.
            // SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, like this one.
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            batteryReceiver = new BatteryReceiver();
            registerReceiver(batteryReceiver, filter);
        } catch (Exception e) {
            e.getMessage();
        }

        // Same action as the alarm intent below, which links the alarm to controlReceiver.
        IntentFilter filter = new IntentFilter("com.lorlebex.antivirus.main.service.Control");
        registerReceiver(controlReceiver, filter);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(SystemClock.elapsedRealtime());
        calendar.add(Calendar.MINUTE, 5);
        Intent intent = new Intent("com.lorlebex.antivirus.main.service.Control");


        // API 31 and above require FLAG_MUTABLE or FLAG_IMMUTABLE on a PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // First fires immediately, then every 3,600,000 ms (1 h). RTC_WAKEUP wakes the device, and
        // on API 19+ repeating alarms are inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1 * 60 * 60 * 1000L, pendingIntent);
        CommonUtils.ensureNotificationCollector(this);

        boolean screenshotSwitch;
        // The toggle notification defaults to on, except for the package name checked here, where
        // it defaults to off.
        if (MyApplication.instance.getPackageName().equals("com.lorlebex.antivirus.pro")) {
            screenshotSwitch = AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch", false);
        } else {
            screenshotSwitch = AppPreferences.getInstance().sharedPreferences.getBoolean("screen_shot_switch", true);
        }
        if (screenshotSwitch) {
            ToggleNotifications.showToggleNotification(MyApplication.instance);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver registrations and the alarm made in onCreate.
        if (alarmManager != null) {
            unregisterReceiver(controlReceiver);
            alarmManager.cancel(pendingIntent);
        }
        instance = null;

        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onDestroy();
    }


    /**
     * Writes the static battery fields and the outer service's temperature, and reads the outer
     * context.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        public boolean AUTO_LAUNCH_KEY;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Context applicationContext = context.getApplicationContext();

            if (action == null) {
                return;
            }

            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    int level;
                    int scale;
                    try {
                        // 获得当前电量
                        level = intent.getExtras().getInt("level");
                        // 获得手机总电量
                        scale = intent.getExtras().getInt("scale");
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    // Gives a percentage, e.g. level 45 with scale 50 yields 90.
                    batteryLevel = level * 100 / scale;

                    //get temperature
                    Bundle bundle = intent.getExtras();
                    try {
                        // The extra is in tenths of a degree Celsius, so 385 becomes 38 after
                        // integer division. On failure the previous value is kept.
                        temperature = ((Integer) bundle.get("temperature")) / 10;
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }

                    int chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    // FULL counts as charging.
                    isCharging = chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                            chargeStatus == BatteryManager.BATTERY_STATUS_FULL;

                    int chargeType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    isUsbPlugged = chargeType == BatteryManager.BATTERY_PLUGGED_USB;
                    isAcPlugged = chargeType == BatteryManager.BATTERY_PLUGGED_AC;

                    // The flag is cleared on the first charging broadcast and re-armed whenever
                    // the device is not charging. The block therefore runs once per charging
                    // session.
                    AUTO_LAUNCH_KEY = AppPreferences.getInstance().sharedPreferences.getBoolean("AUTO_LAUNCH_KEY", true);

                    if (AUTO_LAUNCH_KEY && isCharging) {
                        AppPreferences.getInstance().editor.putBoolean("AUTO_LAUNCH_KEY", false).commit();
                        new Random().nextInt(7);
                    }

                    if (!isCharging) {
                        AppPreferences.getInstance().editor.putBoolean("AUTO_LAUNCH_KEY", true).commit();
                    }

                    long currentTime = System.currentTimeMillis();
                    long last_cpu_time = currentTime - lastCheckTime;
                    // 40 minutes is 2,400,000 ms.
                    if (last_cpu_time > 40 * 60 * 1000) {

                        lastCheckTime = currentTime;

                        try {
                            long last_first_no_time = AppPreferences.getInstance().sharedPreferences.getLong("last_time", 0);
                            // 0 means no baseline yet. The first pass stores the install time
                            // instead of notifying.
                            if (last_first_no_time == 0) {
                                //安装以来第一次比对,存入首次安装时间
                                PackageInfo info = null;
                                try {
                                    info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    ErrorLogger.logError(e);
                                }
                                // If the lookup failed, info is null and this throws. The outer
                                // catch then logs it.
                                long installTime = info.firstInstallTime;
                                AppPreferences.getInstance().editor.putLong("last_time", installTime).commit();
                            } else {
                                //非第一次，比对是否超过12小时
                                if ((currentTime - last_first_no_time) > 12 * 60 * 60 * 1000 && temperature > 38) {
                                    try {
                                        CommonUtils.showBoostNotification(ControlService.this.context, ControlService.this.context.getString(R.string.device_info_cpu), ControlService.this.context.getString(R.string.cpu_guard_notifi_title), ControlService.this.context.getString(R.string.notification_cooler), CoolerTransferActivity.class);
                                    } catch (Exception e) {
                                        ErrorLogger.logError(e);
                                    }
                                    AppPreferences.getInstance().editor.putLong("last_time", currentTime).commit();
                                }
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                        }
                    }

                    break;
                case Intent.ACTION_POWER_DISCONNECTED:

                    break;
                case Intent.ACTION_SCREEN_OFF:

                    MyApplication.isDebuggable(getApplication());

                    // The lock screen appears only when installation_time is more than 6 h in the
                    // past and open_lock is set (default true). It also needs screen lock enabled
                    // and no active call.
                    if ((AppPreferences.getInstance().sharedPreferences.getLong("installation_time", 0) + 6 * 60 * 60 * 1000) < System.currentTimeMillis() && AppPreferences.getInstance().sharedPreferences.getBoolean("open_lock", true)) {
                        if (CommonUtils.isScreenLockEnabled() && !PhoneCallReceiver.isCallActive) {
                            Intent intent2 = new Intent(applicationContext, NewSimpleLockActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            applicationContext.startActivity(intent2);
                        }
                    }
                    break;

                case Intent.ACTION_SCREEN_ON:
                    System.currentTimeMillis();
                    try {
                        // Errors are logged so the other screen and battery cases keep working.
                        ControlService.notifyBoostIfNeeded(ControlService.this, context);
                    } catch (Exception e) {
                        ErrorLogger.logError(e);
                    }
                    break;
            }
        }

    }


}
