// Stand-in for Play services' IObjectWrapper (renamed copy's dependency).
package unnamed;

public interface WrappedObject {
}
