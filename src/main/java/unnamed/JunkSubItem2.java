package unnamed;

/** One path of a cache row (type 1): the path, its size and whether it is to be cleaned. */
public class JunkSubItem2 {
    public String name;
    public String path;
    public String description;
    public long size;
    public boolean checked;
}
