/*
 * LinkedHashMap whose eviction hook caps its size at the owner's maxSize. Under a lock on the
 * owner, it records each evicted entry in the owner's evictedEntries list as a pair of the entry's
 * key and the second element of its Pair value.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap {
    public final LruCacheOwner cache;

    public LruCacheMap(LruCacheOwner lruCacheOwner) {
        this.cache = lruCacheOwner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        synchronized (this.cache) {
            int size = this.size();
            LruCacheOwner lruCacheOwner = this.cache;
            int max = lruCacheOwner.maxSize;
            if (size <= max) {
                return false;
            } else {
                // Keys must be Strings and values Pairs whose second element is a String, or these
                // casts throw.
                Pair<String, String> evicted = new Pair<>((String) entry.getKey(), (String) ((Pair)entry.getValue()).second);
                lruCacheOwner.evictedEntries.add(evicted);
                return this.size() > this.cache.maxSize;
            }
        }
    }
}
