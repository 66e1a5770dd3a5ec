// Stand-in for the junk-clean SDK's cache of hashed folder keys: key -> root-relative folder, plus the
// folders already listed. Soft references let the system reclaim it.
package unnamed;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PathCache {
    public static final PathCache instance = new PathCache();

    public List<String> roots = StorageUtil.getStorageRoots();
    public SoftReference<HashMap<String, String>> mapRef = new SoftReference<>(new HashMap<String, String>());
    public SoftReference<HashSet<String>> setRef = new SoftReference<>(new HashSet<String>());

    /** Forgets every listed folder, so the next lookup lists the storage again. */
    public synchronized void clear() {
        roots = StorageUtil.getStorageRoots();
        mapRef = new SoftReference<>(new HashMap<String, String>());
        setRef = new SoftReference<>(new HashSet<String>());
    }
}
