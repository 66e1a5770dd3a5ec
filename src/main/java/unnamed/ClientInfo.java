/*
 * Value type generated by AutoValue that pairs SDK details with a client type enum.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientInfo {

    public enum ClientType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private ClientType(int value) {
        }
    }

    public abstract SdkInfo getSdkInfo();

    public abstract ClientType getClientType();
}
