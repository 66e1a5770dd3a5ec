// Stand-in for the ads SDK's owner of an LRU map (renamed copy's dependency): the size limit and the evicted entries.
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class LruCacheOwner {
    public final int maxSize;
    public final List<Pair<String, String>> evictedEntries = new ArrayList<>();
    public final LruCacheMap map;

    public LruCacheOwner(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LruCacheMap(this);
    }
}
