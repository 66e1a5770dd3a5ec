package unnamed;

/**
 * A device found on the local network: its IP address, MAC address and the vendor looked up from
 * the MAC prefix (null or "" when unknown).
 */
public class DeviceInfo {
    public final String ip;
    public final String macAddress;
    public final String vendor;

    public DeviceInfo(String ip, String macAddress, String vendor) {
        this.ip = ip;
        this.macAddress = macAddress;
        this.vendor = vendor;
    }
}
