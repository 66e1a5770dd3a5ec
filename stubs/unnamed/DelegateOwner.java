// Stand-in for the measurement owner of a delayed task (renamed copies' dependency).
package unnamed;

public interface DelegateOwner {
    void dispatch();
}
