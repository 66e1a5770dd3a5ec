// Stand-in for the junk-clean SDK's ad-folder rule row: encoded path, name and name id.
package unnamed;

public class FileRecord {
    public String path;
    public String name;
    public int code;
}
