// Stand-in for a Play services API-client listener type; the copies only add and remove it.
package unnamed;

public interface ConnectionListener {
}
