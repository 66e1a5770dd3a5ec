package unnamed;

/**
 * Base of the rows under a junk group: the search title, the row key, and the flags the scans set.
 */
public abstract class BaseJunkItem implements RecyclerItem {
    public String title;
    public String key;
    public boolean hidden;
    /** The first row a scan stage found (shown expanded). */
    public boolean isFirst;
    /** 1 when a cache row was left with no paths. */
    public int status;

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }
}
