/*
 * Holds storage path constants: apkBackupDir is the "AppBackup" folder under the external storage
 * root, and storageIndex is fixed at 0 by the static block.
 */
package unnamed;

import android.os.Environment;

public final class StoragePaths
{
    public static final int storageIndex;
    /**
     * Built at class load, so it reflects the external storage root at that moment.
     */
    public static final String apkBackupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppBackup";

    static {
        storageIndex = 0;
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
        new String(ObfuscatedStrings.decode(""));
    }

    public StoragePaths() {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
