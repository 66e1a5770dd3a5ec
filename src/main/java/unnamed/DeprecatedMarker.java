/*
 * Empty deprecated marker interface; implementing it adds no behavior.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {
}
