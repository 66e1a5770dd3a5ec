/*
 * Builds a scrolling device-information screen from platform APIs and app helpers, grouped into
 * seven sections: system, CPU, memory, camera, screen, network and battery. onCreate gathers every
 * value in one pass and wraps each as a ScanTask row in a per-section list. It then creates an
 * InfoSection per list and appends their views to scrollLayout in that fixed order. Camera rows
 * depend on the camera permission and may be filled in later from the permission callbacks, which
 * rebuild that one section in place. A BatteryReceiver registered at the end of onCreate rewrites
 * the charging-status row while the screen is open, and onDestroy unregisters it.
 */
package com.lorlebex.antivirus.deviceinfo;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.FlexibleScrollView;
import com.lorlebex.antivirus.service.ControlService;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BatteryInfo;
import unnamed.CommonUtils;
import unnamed.DeviceInfoCollector;
import unnamed.DeviceInfoItem;
import unnamed.ErrorLogger;
import unnamed.GpsUtils;
import unnamed.InfoSection;
import unnamed.PermissionCallbacks;
import unnamed.ScanResultListener;
import unnamed.ScrollListener2;
import unnamed.SizeText;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.SystemStats;

/**
 * Also acts as the permission callback target, so the camera section can be completed after the
 * user answers the request.
 */
public class DeviceInfoActivity3 extends BaseActivity implements PermissionCallbacks {
    public LinearLayout scrollLayout;
    public FlexibleScrollView scrollView;

    /**
     * Each list feeds exactly one InfoSection, and rows show in the order they are added.
     * cameraItems can still grow after its section has been built.
     */
    public ArrayList<ScanTask> systemInfoItems = new ArrayList<>();
    public ArrayList<ScanTask> cpuItems = new ArrayList<>();
    public ArrayList<ScanTask> memoryItems = new ArrayList<>();
    public ArrayList<ScanTask> cameraItems = new ArrayList<>();
    public ArrayList<ScanTask> screenItems = new ArrayList<>();
    public ArrayList<ScanTask> networkItems = new ArrayList<>();
    public ArrayList<ScanTask> batteryItems = new ArrayList<>();

    public DeviceInfoItem header;
    public String manufacturer;

    public Drawable deviceIcon;

    public float headerOffset = CommonUtils.dpToPx(51.0F);

    public ImageView headerIcon;
    public TextView headerTitle;

    public InfoSection firstSection, secondSection, thirdSection, fourthSection, fifthSection,
            sixthSection, batterySection;

    /**
     * Kept as fields because they are changed after onCreate: the receiver rewrites
     * batteryStatusItem's value, and currentClockItem stays null when the clock row is skipped.
     */
    public ScanTask batteryStatusItem, currentClockItem;
    public BatteryReceiver batteryReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_info_3);

        int color = getResources().getColor(R.color.main_blue);
        // Failures while tinting the status bar are ignored so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }

        headerIcon = (ImageView) findViewById(R.id.header_iv);
        headerTitle = (TextView) findViewById(R.id.header_title);

        findViewById(R.id.divider).setVisibility(View.GONE);

        scrollLayout = (LinearLayout) findViewById(R.id.scroll_ll);
        scrollView = (FlexibleScrollView) findViewById(R.id.scroll_sv);
        // The listener is given this activity, so it can reach the header views and scroll state.
        scrollView.setScrollViewListener(new ScrollListener2(this));

        DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(this);

        String os_version = Build.VERSION.RELEASE;
        String os_src_version = Build.VERSION.CODENAME;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String fingerprint = Build.FINGERPRINT;
        String hardware = Build.HARDWARE;
        String base_band = Build.getRadioVersion();
        String device = Build.DEVICE;
        String board = Build.BOARD;
        String buildId = Build.DISPLAY;
        String brand = Build.BRAND;
        String host = Build.HOST;
        long time = Build.TIME;
        String user = Build.USER;
        String serial = Build.SERIAL;
        String language = Locale.getDefault().getLanguage();
        int density = deviceInfoCollector.context.getResources().getDisplayMetrics().densityDpi;
        ((WindowManager) deviceInfoCollector.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(new Point());
        ((WindowManager) deviceInfoCollector.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(new Point());
        ((WifiManager) deviceInfoCollector.context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        deviceInfoCollector.getMacAddress(this);
        getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
        deviceInfoCollector.getMacAddress(this);
        try {
            Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Exception e) {

        }
        model.startsWith(manufacturer);

        this.manufacturer = manufacturer;
        deviceIcon = getResources().getDrawable(R.drawable.device_default);

        // The header shows Build.MANUFACTURER as its title with the same default drawable on every
        // device.
        header = new DeviceInfoItem(this.manufacturer, deviceIcon);

        headerIcon.setImageDrawable(header.icon);
        headerTitle.setText(header.text);

        // values shown in the sections
        DeviceInfoCollector screenInfoCollector = new DeviceInfoCollector(this);
        Build.getRadioVersion();
        Locale.getDefault().getLanguage();
        int densityDpi = screenInfoCollector.context.getResources().getDisplayMetrics().densityDpi;
        String dpiName;
        // Only four exact densities get a name. For example, 240 gives "hdpi", while 480 or 213
        // fall through to "other".
        if (densityDpi == 120) {
            dpiName = "ldpi";
        } else if (densityDpi == 160) {
            dpiName = "mdpi";
        } else if (densityDpi == 240) {
            dpiName = "hdpi";
        } else if (densityDpi == 320) {
            dpiName = "xhdpi";
        } else {
            dpiName = "other";
        }
        Display heightDisplay = ((WindowManager) screenInfoCollector.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point heightPoint = new Point();
        heightDisplay.getSize(heightPoint);
        // getSize fills the Point with the display height in y and the width in x. The resolution
        // row below prints height first, for example "2340*1080".
        int resy = heightPoint.y;
        Display widthDisplay = ((WindowManager) screenInfoCollector.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point widthPoint = new Point();
        widthDisplay.getSize(widthPoint);
        int resx = widthPoint.x;
        boolean iswifi = ((WifiManager) screenInfoCollector.context.getSystemService(Context.WIFI_SERVICE))
                .isWifiEnabled();
        screenInfoCollector.getMacAddress(this);
        boolean multiTouch = getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
        String mac = screenInfoCollector.getMacAddress(this);
        // Stays 255 if the brightness setting cannot be read. The brightness row is added only
        // when the value is above zero.
        int sysBright = 255;
        try {
            sysBright = Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Exception e) {

        }
        Build.MODEL.startsWith(Build.MANUFACTURER);

        // system
        systemInfoItems.add(new ScanTask(
                getString(R.string.device_info_android_version),
                os_version
        ));
        systemInfoItems.add(new ScanTask(
                getString(R.string.device_info_model),
                model
        ));
        systemInfoItems.add(new ScanTask(
                getString(R.string.product),
                product
        ));

        String battdead = MyApplication.instance.getResources()
                .getString(R.string.device_info_dead);
        String battgood = MyApplication.instance.getResources()
                .getString(R.string.device_info_battery_good);
        String battheat = MyApplication.instance.getResources()
                .getString(R.string.device_info_over_heat);
        String battvolt = MyApplication.instance.getResources()
                .getString(R.string.device_info_over_voltage);
        String battoth = MyApplication.instance.getResources()
                .getString(R.string.device_info_unknow);

        // Memory
        boolean sdcard = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(mi);
        long total_ram = mi.totalMem;


        String path1 = Environment.getDataDirectory().getPath();
        StatFs sf = new StatFs(path1);
        // Free bytes on the data partition come from available blocks times block size. For
        // example, 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000.
        long blockSize = sf.getBlockSizeLong();
        long totalBlocks = sf.getAvailableBlocksLong();
        long total_rom_size = totalBlocks * blockSize;

        String path2 = Environment.getDataDirectory().getPath();
        sf = new StatFs(path2);
        blockSize = sf.getBlockSizeLong();
        totalBlocks = sf.getBlockCountLong();
        long total_rom_total = totalBlocks * blockSize;
        // Both external-storage figures default to 0 when the external storage state is not
        // mounted. That leads the storage row below to skip its progress bar.
        long total_sdcard_size = 0;
        if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {//判断sdcard是否存在


        } else {
            String path3 = Environment.getExternalStorageDirectory().getPath();
            sf = new StatFs(path3);
            blockSize = sf.getBlockSizeLong();
            totalBlocks = sf.getAvailableBlocksLong();
            total_sdcard_size = totalBlocks * blockSize;
        }

        // Total external bytes use the full block count instead of the available count, so total
        // minus free gives the used space.
        long total_sdcard_total = 0;
        if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {//判断sdcard是否存在

        } else {
            String path4 = Environment.getExternalStorageDirectory().getPath();
            sf = new StatFs(path4);
            blockSize = sf.getBlockSizeLong();
            totalBlocks = sf.getBlockCountLong();
            total_sdcard_total = totalBlocks * blockSize;
        }

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        long availMem = memoryInfo.availMem;

        // handle RAM
        SizeText ram = CommonUtils.formatSize(MyApplication.instance, total_ram);

        // Used RAM is total minus currently available. The progress branch runs only when this is
        // positive, which keeps total_ram above zero for the division below.
        long usedMem = total_ram - availMem;
        if (usedMem > 0) {
            SizeText status = CommonUtils.formatSize(this, usedMem);
            ScanTask ramItem = new ScanTask(
                    getString(R.string.device_info_ram),
                    ram.value + ram.unit
            );
            // The multiply happens in long arithmetic before dividing, giving a whole percent. For
            // example, 3,000,000,000 used of 4,000,000,000 total gives 300,000,000,000 /
            // 4,000,000,000 = 75.
            ramItem.progress = (int) ((usedMem * 100) / total_ram);
            ramItem.description = getString(R.string.head_memory_desc_percent);
            ramItem.descriptionValue = status.value + status.unit;
            memoryItems.add(ramItem);
        } else
            memoryItems.add(new ScanTask(
                    getString(R.string.device_info_ram),
                    ram.value + ram.unit
            ));

        // handle external storage
        SizeText storage = CommonUtils.formatSize(MyApplication.instance, total_sdcard_total);

        long usedStorage = total_sdcard_total - total_sdcard_size;
        // With unmounted storage both totals are 0, so usedStorage is 0 and the plain row is
        // added. This also avoids dividing by a zero total.
        if (usedStorage > 0) {
            SizeText status = CommonUtils.formatSize(this, usedStorage);
            ScanTask storageItem = new ScanTask(
                    getString(R.string.space_analysis_tittle),
                    storage.value + storage.unit
            );
            // Same whole-percent calculation as RAM. For example, 48 GB used of 64 GB total gives
            // 75.
            storageItem.progress = (int) ((usedStorage * 100) / total_sdcard_total);
            storageItem.description = getString(R.string.head_memory_desc_percent);
            storageItem.descriptionValue = status.value + status.unit;
            memoryItems.add(storageItem);
        } else
            memoryItems.add(new ScanTask(
                    getString(R.string.space_analysis_tittle),
                    storage.value + storage.unit
            ));

        // handle camera

        if (!CommonUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Without camera permission the camera rows are added later from the permission
            // callbacks. By then the camera section has been built, and addCameraInfo binds it
            // again. Request code 123 is passed here but not checked in the result handler.
            CommonUtils.requestPermissions(this,
                    getResources().getString(R.string.space_permission),
                    123, Manifest.permission.CAMERA);
        } else addCameraInfo();

        // handle screen
        screenItems.add(new ScanTask(
                getString(R.string.device_info_resolution),
                resy + "*" + resx
        ));
        // The DPI row shows the density bucket name chosen above, not the raw dpi number.
        screenItems.add(new ScanTask(
                "DPI",
                dpiName
        ));

        // A brightness read of 0, or a negative one, hides the row entirely.
        if (sysBright > 0) screenItems.add(new ScanTask(
                getString(R.string.screen_luminance),
                StringUtils.buildString(new StringBuilder(), sysBright, "")
        ));

        screenItems.add(new ScanTask(
                getString(R.string.multi_touch),
                multiTouch + ""
        ));

        // handle network
        networkItems.add(new ScanTask(
                getString(R.string.wifi_status),
                getString(iswifi ? R.string.connected : R.string.unconnected)
        ));
        networkItems.add(new ScanTask(
                getString(R.string.wifi_mac_address),
                mac
        ));
        // The GPS row reflects whether GPS is enabled, not whether a fix exists.
        networkItems.add(new ScanTask(
                getString(R.string.battery_result_gps),
                getString(GpsUtils.isGpsEnabled() ? R.string.open : R.string.close)
        ));

        // handle battery
        BatteryInfo batInfo = new BatteryInfo(this);

        // Battery rows are read once from a BatteryInfo snapshot. Only the charging-status row is
        // changed later, by the receiver.
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_health_status),
                batInfo.health
        ));
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_current_battery_status),
                StringUtils.buildString(new StringBuilder(), batInfo.batteryLevel, "%")
        ));
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_total_capacity),
                SystemStats.getTotalCapacity() + "mAh"
        ));
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_current_voltage),
                StringUtils.buildString(new StringBuilder(), batInfo.voltage, "")
        ));
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_current_temperature),
                batInfo.temperature + ""
        ));

        // The initial charging text comes from ControlService's static flag. The receiver replaces
        // it on the next battery broadcast.
        String batteryStatus = ControlService.isCharging ?
                getString(R.string.device_info_chargeing) :
                getString(R.string.device_info_notcharging);

        batteryStatusItem = new ScanTask(
                getString(R.string.device_info_current_battery_status),
                batteryStatus
        );
        batteryItems.add(batteryStatusItem);
        batteryItems.add(new ScanTask(
                getString(R.string.device_info_current_battery_technology),
                batInfo.technology
        ));

        // CPU
        cpuItems.add(new ScanTask(
                getString(R.string.device_info_cores),
                SystemStats.getCoreCount() + ""
        ));

        cpuItems.add(new ScanTask(
                getString(R.string.min_clock),
                SystemStats.getMinClockMhz() + "MHz"
        ));

        // Both clock values are read once, so the current-clock row shows one sample and is not
        // refreshed.
        int maxClock = SystemStats.getMaxClockMhz(), curClock = SystemStats.getCurrentClock();

        cpuItems.add(new ScanTask(
                getString(R.string.max_clock),
                StringUtils.buildString(new StringBuilder(), maxClock, "MHz")
        ));
        // The current-clock row and its progress need both values positive, which prevents a
        // division by zero maximum.
        if (maxClock > 0 && curClock > 0) {
            currentClockItem = new ScanTask(
                    getString(R.string.current_clock),
                    StringUtils.buildString(new StringBuilder(), curClock, "MHz")
            );
            // Integer percent of the maximum clock. For example, 1200 MHz current with 2000 MHz
            // maximum gives 120000 / 2000 = 60.
            currentClockItem.progress = (curClock * 100) / maxClock;
            cpuItems.add(currentClockItem);
        }

        // Sections are appended in this order, so the index of each view in scrollLayout matches
        // its position 0 to 6. The second argument is the parent that each InfoSection is built
        // against.
        firstSection = new InfoSection(this, scrollLayout, systemInfoItems, 0);
        scrollLayout.addView(firstSection.view);

        secondSection = new InfoSection(this, scrollLayout, cpuItems, 1);
        scrollLayout.addView(secondSection.view);

        thirdSection = new InfoSection(this, scrollLayout, memoryItems, 2);
        scrollLayout.addView(thirdSection.view);

        // When camera permission was already granted, addCameraInfo ran earlier while
        // fourthSection was still null. Its rows are therefore already in cameraItems here and no
        // rebind happens.
        fourthSection = new InfoSection(this, scrollLayout, cameraItems, 3);
        scrollLayout.addView(fourthSection.view);

        fifthSection = new InfoSection(this, scrollLayout, screenItems, 4);
        scrollLayout.addView(fifthSection.view);

        sixthSection = new InfoSection(this, scrollLayout, networkItems, 5);
        scrollLayout.addView(sixthSection.view);

        batterySection = new InfoSection(this, scrollLayout, batteryItems, 6);
        scrollLayout.addView(batterySection.view);

        // The receiver is registered only after batteryStatusItem and the sections exist, because
        // onReceive writes to that item and notifies its listener.
        try {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            batteryReceiver = this.new BatteryReceiver();
            registerReceiver(batteryReceiver, iFilter);
        } catch (Exception e) {

        }
    }

    /**
     * Inner class, so it can call the activity's getString and reach batteryStatusItem directly.
     * Its flags keep the last decoded broadcast.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        public boolean charging, usbPlugged, acPlugged;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_BATTERY_CHANGED updates the row. Any other action leaves the status
            // untouched.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:

                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    // A full battery counts as charging. A missing status extra defaults to 0,
                    // which matches neither constant and reads as not charging.
                    charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                    // -1 is returned when the plug extra is absent, which matches neither USB nor
                    // AC.
                    int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    usbPlugged = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
                    acPlugged = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

                    String batteryStatus = charging ?
                            getString(R.string.device_info_chargeing) :
                            getString(R.string.device_info_notcharging);

                    // The plug source refines the text only while charging. For example, status
                    // FULL with AC plugged gives the AC string.
                    if (usbPlugged)
                        batteryStatus = getString(R.string.device_info_usb);
                    else if (acPlugged)
                        batteryStatus = getString(R.string.device_info_ac);
                    // Not charging always wins, even when plugged. For example, USB plugged with
                    // status DISCHARGING still shows "not charging".
                    if (!charging)
                        batteryStatus = getString(R.string.device_info_notcharging);

                    // The row's value is changed in place. The screen updates only through the
                    // listener, which the cast below requires to be a ScanResultListener.
                    batteryStatusItem.value = batteryStatus;
                    ScanTask.Listener listener = batteryStatusItem.listener;
                    if (listener != null)
                        ((ScanResultListener) listener).onInfoChanged(batteryStatusItem);

                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when registration never stored a receiver. An exception from
        // the first call leads straight to a second unregister attempt.
        try {
            if (batteryReceiver != null) unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Camera rows are added when the permission check passes at this point.
        // onPermissionsDenied below also calls addCameraInfo.
        if (CommonUtils.hasPermissions(this, Manifest.permission.CAMERA))
            addCameraInfo();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refused permission still produces camera rows, using whatever camera ids and
        // resolutions can be read without it.
        addCameraInfo();
    }

    /**
     * Appends two rows, front then rear, to cameraItems. For each, it scans camera ids in
     * ascending order and takes the first id with the wanted facing, keeping 2 when no match is
     * found or the scan throws. It then converts that id's resolution from
     * CommonUtils.getCameraResolution into the displayed value.
     */
    public final void addCameraInfo() {
        // front camera, falls back to id 2 when none is found
        int frontid = 2;
        try {
            int num = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < num; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontid = i;
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        // The resolution is divided by 1000000 and shown with a "w" suffix.
        float resf = CommonUtils.getCameraResolution(frontid) / 1000000;
        cameraItems.add(new ScanTask(
                getString(R.string.device_info_front_camera),
                resf + "w"
        ));

        // rear camera
        frontid = 2;
        // The same search is repeated for the back-facing camera, starting again from the fallback
        // id 2.
        try {
            int num = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < num; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    frontid = i;
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        resf = CommonUtils.getCameraResolution(frontid) / 1000000;
        cameraItems.add(new ScanTask(
                getString(R.string.device_info_rear_camera),
                resf + "w"
        ));

        // Rows added after the screen was built: the camera section is bound again in its place.
        if (fourthSection != null) {
            // The old section view's position is kept so the rebuilt section goes back between
            // memory and screen. Each rebuild binds the whole cameraItems list, including rows
            // added before.
            int index = scrollLayout.indexOfChild(fourthSection.view);
            scrollLayout.removeViewAt(index);
            fourthSection = new InfoSection(this, scrollLayout, cameraItems, 3);
            scrollLayout.addView(fourthSection.view, index);
        }
    }
}
