package unnamed;

/**
 * A lock screen that BatteryInfoReceiver keeps current (NewSimpleLockActivity).
 */
public interface LockScreenView {
}
