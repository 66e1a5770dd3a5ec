// Stand-in for firebase-common's LibraryVersion value (its AutoValue implementation).
package unnamed;

public final class ApiKeyRequest extends ScanService {
    private final String libraryName;
    private final String version;

    public ApiKeyRequest(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
