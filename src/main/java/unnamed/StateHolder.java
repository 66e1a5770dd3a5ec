/*
 * Contract for objects reporting readiness through isReady and supporting reset.
 */
package unnamed;

public interface StateHolder {
    boolean isReady();

    void reset();

}
