package unnamed;

/**
 * Receiver of a scan's progress: the Wi-Fi scan client keeps one while a scan runs (it also marks
 * that scan as active); its messages are handed to the screen the callback belongs to.
 */
public interface ScanCallback {
}
