// Stand-in for the junk-clean SDK's cache-scan listener type; JunkCacheScanTask only requires one is set.
package unnamed;

public interface CacheScanListener {
}
