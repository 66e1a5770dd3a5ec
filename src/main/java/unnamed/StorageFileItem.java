package unnamed;

import java.io.File;

/** A big file found by BigFileScanner, and whether the user ticked it. */
public class StorageFileItem {
    public final File file;
    public final String path;
    public final String name;
    public final long size;
    public boolean selected;

    public StorageFileItem(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
        this.name = file.getName();
        this.size = file.length();
    }
}
