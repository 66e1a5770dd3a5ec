// Stand-in for datatransport-cct's abstract LogEvent (an @AutoValue type) that the LogEvent copy implements.
package unnamed;

public abstract class LogEventBase {
    public abstract Integer getEventCode();

    public abstract long getEventTimeMs();

    public abstract long getEventUptimeMs();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    public abstract static class Builder {
    }
}
