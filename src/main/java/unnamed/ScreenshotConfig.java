package unnamed;

/**
 * Where the toggle bar's screenshots are saved, below the storage root. It ends with a separator,
 * so a file name can be appended directly.
 */
public final class ScreenshotConfig {

    public static final String DIRECTORY_NAME = "Pictures/Screenshots/";

    private ScreenshotConfig() {
    }
}
