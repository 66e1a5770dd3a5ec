/*
 * A plain data holder that adds a name, label, modification time, and hidden and selected flags to
 * FileEntryBase.
 */
package unnamed;

public class FileEntry2 extends FileEntryBase {
    public String name;
    public String label;
    public long lastModified;
    public boolean isHidden;
    public boolean isSelected;
}
