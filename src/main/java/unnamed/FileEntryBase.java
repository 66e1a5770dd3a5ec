package unnamed;

/** A file's place and size; FileEntry2 adds how it is shown. */
public class FileEntryBase {
    public String path;
    public long size;
}
