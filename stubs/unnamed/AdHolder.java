// Stand-in for the junk-clean SDK's session handle (AdController is the one implementation).
package unnamed;

public interface AdHolder {
    /** Cancels every scan the session started. */
    void stop();
}
