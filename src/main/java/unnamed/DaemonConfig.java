package unnamed;

/**
 * Settings of the keep-alive daemon that restarts the control service on API 22 and below.
 */
public final class DaemonConfig {

    /** Name of the daemon's process. */
    public static final String PROCESS_NAME = "daemon";

    private DaemonConfig() {
    }
}
