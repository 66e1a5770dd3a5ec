package unnamed;

/**
 * The end-of-scan message (code 5) of the Wi-Fi scan: its arrival tells the screen to swap the
 * scanning layout for the results.
 */
public class ScanResultHolder {
}
