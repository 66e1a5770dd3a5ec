package unnamed;

/**
 * One signing certificate of a package: issuer, validity in seconds since the epoch and serial
 * number in hex.
 */
public class CertInfo {
    public String issuer;
    public long notBefore;
    public long notAfter;
    public String serialNumber;
}
