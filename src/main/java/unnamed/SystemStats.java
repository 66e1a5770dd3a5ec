package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * CPU facts of the device: model, core count and clock range read from the kernel's cpufreq
 * files (kHz there, MHz here; 0 when a file cannot be read).
 */
public final class SystemStats {

    private SystemStats() {
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /** The cpuN directories under /sys/devices/system/cpu, or the JVM's processor count. */
    public static int getCoreCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(
                file -> Pattern.matches("cpu[0-9]+", file.getName()));
        if (cpus == null || cpus.length == 0) {
            return Runtime.getRuntime().availableProcessors();
        }
        return cpus.length;
    }

    public static int getMinClockMhz() {
        return readKhz("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq") / 1000;
    }

    public static int getMaxClockMhz() {
        return readKhz("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq") / 1000;
    }

    /** The clock cpu0 runs at now, in MHz. */
    public static int getCurrentClock() {
        return readKhz("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq") / 1000;
    }

    /** The battery's design capacity in mAh from the platform's power profile; 0 when unknown. */
    public static int getTotalCapacity() {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(android.content.Context.class)
                    .newInstance(com.lorlebex.antivirus.base.MyApplication.instance);
            Object capacity = profileClass.getMethod("getBatteryCapacity").invoke(profile);
            return (int) Math.round((Double) capacity);
        } catch (Throwable e) {
            return 0;
        }
    }

    private static int readKhz(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
