package unnamed;

/** A big file reported by the SDK scan (BigFileScanTask), and whether the user ticked it. */
public class BigFileItem {
    public final String path;
    public final String name;
    public final long size;
    public boolean selected;

    public BigFileItem(FileEntry entry) {
        this.path = entry.path;
        this.name = entry.name;
        this.size = entry.size;
    }
}
