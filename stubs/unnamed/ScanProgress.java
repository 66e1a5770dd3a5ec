// Stand-in for the junk-clean SDK's shared scan progress: the path being looked at and the bytes found.
package unnamed;

public final class ScanProgress {
    public static volatile String currentPath = "";
    public static volatile long scannedSize;

    private ScanProgress() {
    }
}
