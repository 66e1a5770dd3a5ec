// Stand-in for the junk-clean SDK's FileEntry bean: one file found by a scan.
package unnamed;

import java.io.File;

public class FileEntry {
    public String name;
    public String path;
    public long size;

    public FileEntry() {
    }

    public FileEntry(String path) {
        this(path, new File(path).getName(), 0L);
    }

    public FileEntry(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }
}
