// Stand-in for the junk-clean SDK's per-package cache result of CacheScanTask.
package unnamed;

import java.util.ArrayList;

public class CacheItem {
    public String packageKey;
    public String packageName;
    public final ArrayList<String> ruleIds = new ArrayList<>();
    public String ruleIdList;
    public ArrayList<PathBean> entries = new ArrayList<>();
    public long totalSize;

    @Override
    public String toString() {
        return "CacheItem{" + packageName + ", entries=" + entries.size() + ", size=" + totalSize + '}';
    }
}
