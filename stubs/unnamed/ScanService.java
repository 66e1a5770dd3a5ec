// Stand-in for firebase-common's LibraryVersion: a library name and its version.
package unnamed;

public abstract class ScanService {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
