/*
 * Contract with one method, release, for objects that can be told to release.
 */
package unnamed;

public interface Releasable {
    void release();
}
