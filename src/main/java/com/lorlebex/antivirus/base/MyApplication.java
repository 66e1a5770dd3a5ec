/*
 * Sets up the whole process at application start. attachBaseContext installs secondary dex files
 * when the VM cannot load them itself. onCreate then starts error logging and the LitePal
 * database, and stores the singleton. It next gives WebView a per-process data folder, starts the
 * ads SDK, records the first install time, starts scan scheduling, and registers package broadcast
 * receivers.
 */
package com.lorlebex.antivirus.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.lorlebex.antivirus.antivirus.activity.RealTimeScanReceiver;
import com.lorlebex.antivirus.residual.AppRemovedReceiver;

import java.io.File;
import java.util.Objects;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import unnamed.AdConfig;
import unnamed.AppPreferences;
import unnamed.ErrorLogger;
import unnamed.MultiDexInstaller;
import unnamed.OnInitializationCompleteListener;
import unnamed.InitializationStatus;
import unnamed.ScanScheduler;
import unnamed.StringUtils;

public class MyApplication extends LitePalApplication {

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static MyApplication instance;

    public static boolean isDebuggable(Context context) {
        try {
            // Reads the FLAG_DEBUGGABLE bit from the manifest flags; on any exception the error is
            // logged and false is returned.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }

        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only when the VM cannot load multiple dex files natively are the secondary dex files
        // from the APK at sourceDir extracted under dataDir. Any failure is logged and rethrown as
        // a RuntimeException carrying the cause's message.
        if (!MultiDexInstaller.vmMultidexCapable) {
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // leave info null and skip the installation
                }
                if (info != null) {
                    MultiDexInstaller.doInstallation(this, new File(info.sourceDir), new File(info.dataDir), "secondary-dexes", "", true);
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(StringUtils.newBuilder("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reinitialises the error logger with the application context after each configuration
        // change.
        ErrorLogger.init(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ErrorLogger.init(this);
        LitePal.initialize(this);
        instance = this;
        // From Android P on, processes sharing a WebView data folder conflict. The current process
        // name is found by matching this pid, and any process not named after the package gets its
        // own folder suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            String processName;
            if (manager.getRunningAppProcesses() == null) {
                processName = null;
            } else {
                processName = "";
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                    }
                }
            }

            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }

        }
        try {
            // The completion listener does nothing; any exception during ads setup is logged so
            // startup continues.
            MobileAds.initialize(instance, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }catch (Exception e){
            ErrorLogger.logError(e);
        }
        // Ads are switched off in any build that is not marked debuggable.
        if (!isDebuggable(this)) {
            AdConfig.enabled = false;
        }
        Long installationTime = AppPreferences.getInstance().getLong("installation_time",0);


        // A stored value of 0 means first launch, so the current time is saved as the install time
        // only once.
        if (installationTime==0){
            AppPreferences.getInstance().putLong("installation_time", System.currentTimeMillis());
            // The value is reset to 0 before the split, so on first launch days, hours, minutes
            // and seconds all come out 0 and the stored hour is 0 - 2 = -2.
            installationTime=new Long(0);
            Long sec = installationTime / 1000;
            Long min = sec / 60;
            Long hours = min / 60;
            Long days = hours / 24;

            // Turns running totals into remainders: 90000 s gives days 1, hours 25 - 24 = 1,
            // minutes 1500 - 1440 - 60 = 0, and seconds 0.
            hours = hours - (days * 24);
            min = min - (days * 24 * 60) - (hours * 60);
            sec = sec - (days * 24 * 60 * 60) - (hours * 60 * 60) - (min * 60);

            AppPreferences.getInstance().putLong("last_boost_notification_appear_random_time_hour", hours-2);
        }
        ScanScheduler.start(this);
        RealTimeScanReceiver realTimeReciver = new RealTimeScanReceiver();
        // The package data scheme is needed because install and replace broadcasts carry a package
        // URI, and a filter without a scheme would not match them.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        mFilter.addDataScheme("package");
        registerReceiver(realTimeReciver, mFilter);
        // Removals get a separate receiver and filter, also matched on the package scheme.
        IntentFilter removedFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        removedFilter.addDataScheme("package");
        registerReceiver(new AppRemovedReceiver(), removedFilter);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only fetches the Glide singleton, creating it if needed, and checks it is non-null; no
        // cache is cleared here.
        Objects.requireNonNull(Glide.get(this));
    }

    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);
        // Same as onLowMemory: the trim level is passed to the superclass only, and Glide is
        // fetched but not asked to trim.
        Objects.requireNonNull(Glide.get(this));
    }

}
