// Stand-in for the renamed internals of androidx MultiDex that MyApplication calls: the VM check
// and the installation, which hands on to the real androidx.multidex.MultiDex.
package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

public final class MultiDexInstaller {

    /** VMs from version 2.1 on (ART) load secondary dex files themselves. */
    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                                      String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        MultiDex.install(context);
    }
}
