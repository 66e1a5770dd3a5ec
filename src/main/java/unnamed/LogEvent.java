/*
 * An immutable log event that holds seven fields behind LogEventBase's getters and compares by
 * value. equals accepts any LogEventBase with equal getter results. hashCode mixes the same seven
 * fields, so equal events hash alike. toString prints the byte array's contents. The nested
 * builder keeps every field boxed and nullable.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    /**
     * May be null; equals treats two nulls as equal, and hashCode treats null as 0.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Kept by reference, and the getter returns that same array, so changing it changes the event.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    /**
     * There are no null checks; each argument is stored exactly as given.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes, for example [1, 2], rather than the array's identity.
        StringBuilder append = StringUtils.newBuilder("LogEvent{eventTimeMs=").append(this.eventTimeMs).append(", eventCode=").append(this.eventCode).append(", eventUptimeMs=").append(this.eventUptimeMs).append(", sourceExtension=");
        String arrays = Arrays.toString(this.sourceExtension);
        String json = this.sourceExtensionJsonProto3;
        return append.append(arrays).append(", sourceExtensionJsonProto3=").append(json).append(", timezoneOffsetSeconds=").append(this.timezoneOffsetSeconds).append(", networkConnectionInfo=").append(this.networkConnectionInfo).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LogEventBase can be equal, not only a LogEvent, as long as every getter returns
        // equal values.
        if (obj instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) obj;
            if (this.eventTimeMs == logEventBase.getEventTimeMs()) {
                Integer code = this.eventCode;
                if ((code == null ? logEventBase.getEventCode() == null : code.equals(logEventBase.getEventCode()))
                        && this.eventUptimeMs == logEventBase.getEventUptimeMs()
                        && Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : logEventBase.getSourceExtension())) {
                    String json = this.sourceExtensionJsonProto3;
                    if ((json == null ? logEventBase.getSourceExtensionJsonProto3() == null : json.equals(logEventBase.getSourceExtensionJsonProto3()))
                            && this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds()) {
                        NetworkConnectionInfo info = this.networkConnectionInfo;
                        if (info == null ? logEventBase.getNetworkConnectionInfo() == null : info.equals(logEventBase.getNetworkConnectionInfo())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        Integer code = this.eventCode;
        int hashCode = code == null ? 0 : code.hashCode();
        long uptimeMs = this.eventUptimeMs;
        // Each long is folded as (v ^ v>>>32) to an int. For example, v = 2^32+1 folds to 0. The
        // running value starts at 1000003, and each field is XORed in and then multiplied by
        // 1000003.
        int hashCode2 = (((((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003;
        byte[] extension = this.sourceExtension;
        String json = this.sourceExtensionJsonProto3;
        // Arrays.hashCode hashes the bytes by content, matching the Arrays.equals check in equals.
        int hashCode3 = (((hashCode2 ^ Arrays.hashCode(extension)) * 1000003) ^ (json == null ? 0 : json.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        int result = (hashCode3 ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        // The last field is XORed in without a final multiply.
        return result ^ (info != null ? info.hashCode() : 0);
    }

    /**
     * Boxed fields let an unset value show as null.
     */
    public static final class LogEventBuilder extends LogEventBase.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
    }
}
