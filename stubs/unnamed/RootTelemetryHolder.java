// Stand-in for Play services' RootTelemetryConfigManager: holds the app-wide telemetry configuration
// (none until one is set).
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryHolder {
    private static final RootTelemetryHolder INSTANCE = new RootTelemetryHolder();

    public volatile RootTelemetryConfiguration rootConfiguration;

    public static RootTelemetryHolder getInstance() {
        return INSTANCE;
    }
}
