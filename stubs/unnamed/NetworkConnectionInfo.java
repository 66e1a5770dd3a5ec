// Stand-in for datatransport-cct's NetworkConnectionInfo: network type and mobile subtype, compared by value.
package unnamed;

public final class NetworkConnectionInfo {
    public final int networkType;
    public final int mobileSubtype;

    public NetworkConnectionInfo(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkConnectionInfo && ((NetworkConnectionInfo) o).networkType == networkType
                && ((NetworkConnectionInfo) o).mobileSubtype == mobileSubtype;
    }

    @Override
    public int hashCode() {
        return networkType * 1000003 ^ mobileSubtype;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype + "}";
    }
}
