package unnamed;

/**
 * The app's ad switch. MyApplication turns ads off in builds that are not debuggable.
 */
public class AdConfig {
    public static boolean enabled = true;
}
