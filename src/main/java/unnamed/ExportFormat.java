/*
 * Export file types, each carrying its extension with the leading dot, which toString returns, so
 * JSON prints as ".json".
 */
package unnamed;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override // java.lang.Enum
    public String toString() {
        return extension;
    }
}
