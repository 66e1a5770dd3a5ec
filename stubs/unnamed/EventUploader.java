// Stand-in for datatransport's backend registry / uploader (renamed copies' dependency); only passed around.
package unnamed;

public interface EventUploader {
}
