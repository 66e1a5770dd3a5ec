package unnamed;

/**
 * Size limits of the cloud scan: packages larger than maxSizeMb are sent without the certificate
 * hash, which would mean reading the whole APK.
 */
public final class FileSizeLimits {
    public static float maxSizeMb = 50f;

    private FileSizeLimits() {
    }
}
