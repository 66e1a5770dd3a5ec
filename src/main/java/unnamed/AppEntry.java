package unnamed;

import java.util.ArrayList;

/**
 * One installed social app on the social-cleaning screen: its label and icon, the cache entries
 * found for it (paths and total size) and the totals shown in the list once the scans are done.
 */
public class AppEntry {
    public String label;
    public String packageName;
    public int iconRes;
    public String warnText;
    /** Cache entries that can be cleaned, and their total size in bytes. */
    public ArrayList<PathBean> cachePaths = new ArrayList<>();
    public long cacheSize;
    /** Cache entries plus pictures plus videos, and their size in bytes. */
    public int totalCount;
    public long totalSize;
    /** Set once the totals above are filled in. */
    public boolean loaded;
}
