// Stand-in for javax.inject.Provider as the datatransport copies name it (unnamed.Provider).
package unnamed;

public interface Provider<T> {
    T get();
}
