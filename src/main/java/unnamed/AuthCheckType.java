package unnamed;

/**
 * The Wi-Fi security checks, in the order WifiThreatScanner runs and reports them.
 */
public enum AuthCheckType {
    WifiAuth,
    ARPSpoofing,
    SSLStrip,
    SSLSplit,
    DNSSpoofing
}
